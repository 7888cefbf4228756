/*
 * Fills one product grid cell from a ProductItem: image, title, quantity and weight, price, cart
 * count, rating and the counter widget. Taps become ProductAction values for the adapter's
 * callback. bind must run for each item because the click listeners capture that item. Small
 * holders allow three title lines and pass the small flag on to the counter.
 */
package app.catalog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ProductGridItemBinding
import app.catalog.Catalog.ProductAction
import app.display.ProductType
import extensions.hide
import extensions.show
import app.model.ProductItem
import app.transition.Transforms
import com.bumptech.glide.Glide
import java.util.Locale

class ProductViewHolder(
    private val binding: ProductGridItemBinding,
    private val action: (ProductAction) -> Unit,
    private val isSmallItem: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    init {
        if (isSmallItem) {
            binding.title.maxLines = 3
        }
    }

    fun bind(item: ProductItem) {
        loadImage(item.imageUrl)
        bindClicks(item)
        bindPrice(item.hasModifiers, item.price, item.discountPrice)
        bindTexts(item.title, item.countAndWeight, item.selfDiscountPercent)
        bindCount(item.cartCount, item.hasModifiers, item.selfDiscountPercent)
        // A positive rating is shown and hides the new-item label; otherwise the label appears
        // only for BANNER_CARD items.
        if (item.rating > 0f) {
            bindRating(item.rating)
            binding.tvRating.show()
            binding.tvNewItem.hide()
        } else {
            binding.tvRating.hide()
            binding.tvNewItem.visibility =
                if (item.type == ProductType.BANNER_CARD) View.VISIBLE else View.GONE
        }
        // The second argument tells the counter whether a discount price exists.
        binding.counter.bind(
            item.counterData,
            item.discountPrice != null,
            isSmallItem
        )
    }

    private fun loadImage(url: String) {
        // Glide shows the same grey circle while the image loads and when loading fails.
        Glide.with(binding.root.context)
            .load(url)
            .transition(Transforms.standard())
            .placeholder(R.drawable.ic_grey_background_circle)
            .error(R.drawable.ic_grey_background_circle)
            .into(binding.image)
    }

    private fun bindClicks(data: ProductItem) {
        // Each bind replaces these listeners, so taps always carry the item bound most recently.
        binding.priceView.setOnIncrementButtonClickListener { notifyIncrement(data) }
        binding.priceView.setOnDecrementButtonClickListener { notifyDecrement(data) }
        binding.card.setOnClickListener { notifyOpen(data) }
    }

    private fun bindTexts(title: String, countAndWeight: String, selfDiscountPercent: Int?) {
        binding.title.text = title
        binding.subtitle.text = countAndWeight
        if (selfDiscountPercent != null)
            binding.tvDiscountSelf.text =
                binding.root.context.getString(R.string.discount_percent,
                    selfDiscountPercent)
    }

    private fun bindPrice(
        haveModifiers: Boolean,
        price: Double,
        discountPrice: Float?
    ) {
        binding.priceView.setPrice(price)
        binding.priceView.setDiscountPrice(discountPrice)
        binding.priceView.setHaveModifiers(haveModifiers)
    }

    // Products with modifiers open the product card instead of being added directly
    private fun notifyIncrement(data: ProductItem) {
        val productAction = if (data.hasModifiers) {
            ProductAction.Open(data)
        } else {
            ProductAction.Add(data)
        }
        action(productAction)
    }

    private fun notifyDecrement(data: ProductItem) {
        action(ProductAction.Remove(data))
    }

    private fun notifyOpen(data: ProductItem) {
        action(ProductAction.Open(data))
    }

    private fun bindRating(rating: Float) {
        // A rating of exactly 10 prints as "10" instead of "10.0". Other ratings get one decimal
        // in US format, so 7.5 prints as "7.5" with a dot in any locale.
        val value = if (rating == 10f) {
            "10"
        } else {
            String.format(Locale.US, "%.01f", rating)
        }
        binding.tvRating.text = value
    }

    private fun bindCount(
        count: Int,
        haveModifiers: Boolean,
        selfDiscountPercent: Int?
    ) {
        // Items with modifiers count as zero here, which hides tvCount, while priceView still gets
        // the raw count. For example, a count of 2 without modifiers shows "2" and hides the
        // discount badge, while a count of 0 with 15 percent shows the badge.
        val countVal = if (haveModifiers) {
            0
        } else {
            count
        }
        val discountVal = countVal == 0 && selfDiscountPercent != null && selfDiscountPercent > 0
        binding.tvDiscountSelf.visibility = if (discountVal) View.VISIBLE else View.GONE
        binding.tvCount.visibility = if (countVal > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvCount.setText(countVal.toString())
        binding.priceView.setCount(count)
    }
}
