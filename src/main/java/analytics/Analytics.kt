/*
 * Writes each event's name to the info log under the tag Analytics and sends it nowhere else.
 */
package analytics

import android.util.Log

/** Records what the user does: here, in the app's log. */
class Analytics {
    fun log(event: AnalyticsEvent) {
        Log.i("Analytics", event.name)
    }
}
