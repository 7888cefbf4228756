/*
 * Paints one colour across the whole list before the items are drawn.
 */
package decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/** Fills the list behind its items with one colour. */
class ColorItemDecoration(private val color: Int) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // onDraw runs before the items draw, so the colour fills the canvas beneath them.
        c.drawColor(color)
    }
}
