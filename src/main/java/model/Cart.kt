/*
 * The backend's computed cart: its lines, discounts, delivery, totals, gifts and offers. Optional
 * amounts default to zero and lists to empty. itemsCount adds up the Double quantities and then
 * truncates, so 1.5 plus 2.0 gives 3.
 */
package model

import java.io.Serializable
import java.util.Date

/**
 * The cart as the backend computed it: its lines, what was taken off (coupon, promo code,
 * compensations, bonuses), the delivery and the total. errors lists the lines the backend could
 * not serve as asked.
 */
data class Cart(
    val id: Int?,
    val items: List<CartItem>,
    val errors: List<CartItem>?,
    val cityId: Int?,
    val deliveryType: DeliveryMode.DeliveryType,
    val departmentId: Int? = null,
    val address: Address? = null,
    val sum: Double = 0.0,
    val deliveryPrice: Double = 0.0,
    val freeDeliveryFrom: Double? = null,
    val discount: Double = 0.0,
    val total: Double = 0.0,
    val bonuses: Int = 0,
    val couponId: Int? = null,
    val promoCode: String? = null,
    val compensations: List<Int> = emptyList(),
    val additionals: Map<Int, Int> = emptyMap(),
    val gifts: List<GiftItem> = emptyList(),
    val availableGifts: List<ProductDetails> = emptyList(),
    val deliveryTime: Date? = null,
    val additionalOffers: List<Offer> = emptyList(),
    val compensationOffers: List<Offer> = emptyList(),
    val bonusesAvailable: Int = 0,
    val bonusesGained: Int = 0
) : Serializable {

    /** What the cart offers to add (an additional at its price) or to pay with (a compensation of its amount); count is how many it takes. */
    data class Offer(val id: Int, val name: String?, val price: Double, val count: Int) : Serializable

    /** How many pieces the cart holds. */
    val itemsCount: Int
        get() = items.sumOf { it.quantity }.toInt()

    companion object {
        // A cart with no id, no lines, an empty errors list rather than null, no city, an
        // UNDEFINED delivery type, and every other field at its default.
        fun empty() = Cart(null, emptyList(), emptyList(), null, DeliveryMode.DeliveryType.UNDEFINED)
    }
}
