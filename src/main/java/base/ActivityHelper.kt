/*
 * Wraps the activity so that screens can hide the soft keyboard without holding the activity
 * themselves.
 */
package base

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** What screens ask of the activity that hosts them. */
class ActivityHelper(private val activity: Activity) {
    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so the call
        // does nothing.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
