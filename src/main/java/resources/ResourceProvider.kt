/*
 * Formats string resources through a held Context, passing args on as format arguments.
 */
package resources

import android.content.Context

/** The app's strings, for code that has no view. */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
