/*
 * Shorthands for a view's visibility: gone removes the view from layout, hide keeps its space
 * while invisible, and show is the same as visible.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

/** Density-independent pixels in pixels. */
fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
