/*
 * Gives a Material chip two background colours chosen by state: the active colour when the chip is
 * activated, the normal colour otherwise.
 */
package app.widget

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ru.obterel.android.R

/** A filter chip of the catalog; the chosen one is shown activated. */
class ChipView(context: Context) : Chip(context) {
    init {
        // State lists match in order, so the empty state set must come last to act as the
        // fallback.
        chipBackgroundColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.catalog_chip_active),
                ContextCompat.getColor(context, R.color.catalog_chip)
            )
        )
    }
}
