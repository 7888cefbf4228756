/*
 * Sets item offsets in a two-column grid by adapter view type. Grid items get full spacing on the
 * outer side and a quarter on the inner side, and banner cards get full side spacing. Any other
 * view type, or a layout manager that is not a GridLayoutManager, leaves outRect unchanged.
 */
package app.grid.decoration

import adapter.ItemViewType
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val itemPosition = parent.getChildAdapterPosition(view)
        if (layoutManager is GridLayoutManager) {
            // The span count is fixed at 2 here and is not read from the layout manager.
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, 2)
            val itemViewType = parent.adapter?.getItemViewType(itemPosition)
            when {
                itemViewType == ItemViewType.ITEM.ordinal -> {
                    // With spacing 16, a left-column item gets left 16 and right 4, and a
                    // right-column item gets left 4 and right 16, so the gap between the columns
                    // is 8.
                    if (spanIndex == 0) {
                        outRect.left = spacing
                        outRect.right = spacing / 4
                    } else {
                        outRect.left = spacing / 4
                        outRect.right = spacing
                    }

                    // With spacing 16 this sets top to 16 + 8 = 24.
                    outRect.top = spacing + spacing / 2
                    outRect.bottom = 0
                }
                itemViewType == ItemViewType.BANNER_CARD.ordinal -> {
                    outRect.left = spacing
                    outRect.right = spacing
                    outRect.top = spacing
                    outRect.bottom = 0
                }
            }
        }
    }
}
