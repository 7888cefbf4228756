/*
 * Registers a listener through ViewCompat that runs block and returns the insets unchanged, so
 * they pass on unconsumed. A later call on the same view replaces the listener.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hands the view the window's insets whenever they are applied to it, and passes them on. */
fun applyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        block(v, insets)
        insets
    }
}
