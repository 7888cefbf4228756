/*
 * Holds an order as the backend gives it, with nested types for its lines, comment, score, status
 * steps and the reference tips go by. items is a var, and OrderPresenter makes new copies with
 * copy() when the orders feed changes status or isPayable, so two Orders are equal only when every
 * constructor field matches. The sums are Floats; OrderFragment shows total less discount, and a
 * null discount counts as zero there.
 */
package model

import java.io.Serializable
import java.util.Date

/**
 * An order of the user: its lines (gifts among them), the additionals, the sums, how it is paid
 * and where it goes (total is before the discount); score is set once the user rated it.
 */
data class Order(
    val id: Int,
    val number: String?,
    val status: String?,
    var items: List<OrderItem>,
    val additionals: List<Additional>,
    val sum: Float,
    val discount: Float?,
    val deliveryPrice: Float,
    val total: Float,
    val bonuses: Int,
    val paymentType: PaymentType.PaymentKind,
    val isPayable: Boolean,
    val comment: Comment?,
    val address: Address?,
    val deliveryType: DeliveryMode.DeliveryType,
    val departmentId: Int?,
    val createdAt: Date?,
    val score: OrderScore?
) : Serializable {

    /** A line of the order; components are what the dish is made of, for its rating. */
    data class OrderItem(
        val productId: Int,
        val name: String?,
        val image: String?,
        val price: Float,
        val quantity: Float,
        val isGift: Boolean,
        val isExcluded: Boolean?,
        val components: List<RatingComponent>
    ) : Serializable

    /**
     * The customer's comment on the order; text may be null.
     */
    data class Comment(val text: String?) : Serializable

    /** The user's score of an order: the stars, a comment and the answers to the extra questions. */
    data class OrderScore(val score: Int, val comment: String?, val additionalScores: List<AdditionalScore>) : Serializable

    /** A step an order goes through (new, cooking ...). */
    data class OrderStatus(val id: Int, val title: String?) : Serializable

    /** What the tips for an order go by. */
    data class OrderInfo(val orderId: Int, val number: String?) : Serializable

    /** An extra question of the rating (the courier, the packing ...) and its stars once answered. */
    data class AdditionalScore(val id: Int, val title: String?, var score: Int?) : Serializable
}
