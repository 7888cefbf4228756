/*
 * Reads the cached last fixes of the enabled location providers when the Single is subscribed and
 * emits the one with the latest fix time. It never requests a new fix, so the result may be old.
 */
package location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import io.reactivex.Single

/** Where the device is, as the location providers last fixed it. */
class GeoSource(private val context: Context) {
    /** The newest last fix of the enabled providers; without one (or without the permission) both coordinates are NaN. */
    fun getLocation(): Single<Location> = Single.fromCallable {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.getProviders(true)
            .mapNotNull { provider ->
                try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    // A provider that refuses for lack of permission is skipped instead of failing
                    // the Single.
                    null
                }
            }
            .maxByOrNull { it.time }
            ?: Location("none").apply {
                // NaN marks the missing fix, the same mark that isUndefined tests for.
                latitude = Double.NaN
                longitude = Double.NaN
            }
    }
}
