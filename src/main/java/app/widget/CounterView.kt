/*
 * Shows a cart counter as text. It is hidden when the count is zero or below, and its text comes
 * from a string resource chosen by bind's flags.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.model.CounterData
import ru.obterel.android.R

/**
 * What the dish's line in the cart costs, shown while the cart holds some; a discounted line
 * or a narrow card shows the count only.
 */
class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun bind(data: CounterData, hasDiscount: Boolean, isSmall: Boolean) {
        visibility = if (data.count > 0) View.VISIBLE else View.GONE
        // Example: count 2 and sum 700.0, with no discount and a normal card, use catalog_counter
        // with both values. With a discount, only the count 2 is formatted.
        text = if (hasDiscount || isSmall) {
            context.getString(R.string.catalog_counter_short, data.count)
        } else {
            context.getString(R.string.catalog_counter, data.count, data.sum)
        }
    }
}
