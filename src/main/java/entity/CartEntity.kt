/*
 * The sums (sum, deliveryPrice, discount, total) and the bonus counts are required, and every
 * other field may be missing. errors reuses the line type, so a rejected line carries its reason.
 * gifts are id and count pairs, while availableGifts are full dish variants.
 */
package entity

import dto.AddressDto
import java.util.Date
import model.Cart

/** The cart as the backend sends it. */
class CartEntity(
    val id: Int?,
    val items: List<Item>?,
    val errors: List<Item>?,
    val cityId: Int?,
    val deliveryType: String?,
    val departmentId: Int?,
    val address: AddressDto?,
    val sum: Double,
    val deliveryPrice: Double,
    val freeDeliveryFrom: Double?,
    val discount: Double,
    val total: Double,
    val bonuses: Int,
    val couponId: Int?,
    val promoCode: String?,
    val compensations: List<Int>?,
    val additionals: Map<Int, Int>?,
    val gifts: List<GiftEntity>?,
    val availableGifts: List<ProductItemEntity>?,
    val deliveryTime: Date?,
    val additionalOffers: List<Cart.Offer>?,
    val compensationOffers: List<Cart.Offer>?,
    val bonusesAvailable: Int,
    val bonusesGained: Int
) {
    /** A line of the cart (also a line in an error or a stop list, with the reason). */
    class Item(
        val id: Int,
        val quantity: Double,
        val reason: String?,
        val name: String? = null,
        val price: Double = 0.0,
        val image: String? = null,
        val availableQuantity: Int? = null,
        val options: List<Option>? = null,
        val modifiers: List<Modifier>? = null
    )

    class Option(val id: Int, val name: String?)

    /**
     * A chosen modifier, with how many of it and the group it belongs to.
     */
    class Modifier(val id: Int, val count: Int, val groupId: Int)

    class GiftEntity(val id: Int, val count: Int)
}
