/*
 * Inflates the counter layout into this ConstraintLayout and drives its views: tvFirst shows the
 * price, tvSecond the discount price, and tvThird and the minus button the count. The price and
 * the modifiers flag are kept in fields because either setter reformats tvFirst with both.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CounterBinding
import ru.obterel.android.R

/**
 * A card's price with its +/- buttons (R.layout.counter): the price ("from" for dishes with
 * modifiers), the price after discount, and how many the cart holds; minus only when it holds some.
 */
class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = CounterBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts at 0.0, so a setHaveModifiers call before setPrice formats 0.0 until the price
     * arrives.
     */
    private var price = 0.0
    private var haveModifiers = false

    fun setOnIncrementButtonClickListener(listener: () -> Unit) {
        binding.imgPlus.setOnClickListener { listener() }
    }

    fun setOnDecrementButtonClickListener(listener: () -> Unit) {
        binding.imgMinus.setOnClickListener { listener() }
    }

    fun setPrice(value: Double) {
        price = value
        showPrice()
    }

    fun setDiscountPrice(value: Float?) {
        // A null value hides tvSecond and clears its text. A Float such as 199.5f is widened to
        // Double before formatting.
        binding.tvSecond.visibility = if (value != null) View.VISIBLE else View.GONE
        binding.tvSecond.text = value?.let { context.getString(R.string.catalog_price, it.toDouble()) }
    }

    fun setHaveModifiers(value: Boolean) {
        haveModifiers = value
        showPrice()
    }

    fun setCount(count: Int) {
        // A count of 0 or below hides both the minus button and the count text, though the text is
        // still set.
        binding.imgMinus.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvThird.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvThird.text = count.toString()
    }

    private fun showPrice() {
        binding.tvFirst.text = context.getString(
            if (haveModifiers) R.string.catalog_price_from else R.string.catalog_price, price
        )
    }
}
