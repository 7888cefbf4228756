/*
 * Computes the great-circle distance in whole metres between two points given in degrees. It also
 * tests whether coordinates are unknown, and NaN is the mark GeoSource uses for an unknown fix.
 */
package location

import config.Coordinates
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** Whether a place is unknown: missing, or either coordinate NaN. */
fun Coordinates?.isUndefined(): Boolean = this == null || latitude.isNaN() || longitude.isNaN()

object DistanceCalculator {
    private const val EARTH_RADIUS_M = 6_371_000.0

    /** Metres between two points on the earth (haversine). */
    fun calculate(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        val r = Math.PI / 180
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        // The radius times the central angle gives metres, which are rounded to the nearest one;
        // for example, (0, 0) to (0, 1) gives 111195.
        return (2 * EARTH_RADIUS_M * asin(sqrt(a))).roundToInt()
    }
}
