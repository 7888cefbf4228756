/*
 * Mirrors an order from the backend: only id and total are required, and everything else may be
 * missing. The nested classes model the order's lines with their components, gifts as id and
 * count, paid extras, and the user's score with its additional scores.
 */
package eb

import dto.AddressDto
import java.util.Date

/**
 * An order as the backend sends it, on the orders feed and in the answers of the orders routes:
 * gifts come apart from the lines on the feed and among them (isGift) in the details.
 */
data class Order(
    val id: Int,
    val number: String?,
    val status: String?,
    val total: Double,
    val items: List<Item>? = null,
    val gifts: List<Gift>? = null,
    val additionalProducts: List<Additional>? = null,
    val sum: Double? = null,
    val discount: Double? = null,
    val deliveryPrice: Double? = null,
    val bonuses: Int? = null,
    val paymentType: String? = null,
    val isPayable: Boolean? = null,
    val comment: String? = null,
    val address: AddressDto? = null,
    val deliveryType: String? = null,
    val departmentId: Int? = null,
    val createdAt: Date? = null,
    val score: Score? = null
) {
    /**
     * quantity is a Double, so a line's amount need not be whole. isGift and isExcluded may be
     * null when the backend leaves them out.
     */
    class Item(
        val id: Int,
        val quantity: Double,
        val name: String?,
        val price: Double?,
        val image: String?,
        val isGift: Boolean?,
        val isExcluded: Boolean?,
        val components: List<Component>?
    )

    class Gift(val id: Int, val count: Int)

    class Component(val id: Int, val title: String?)

    class Additional(val id: Int, val name: String?, val price: Double?, val count: Int)

    class Score(val score: Int, val comment: String?, val additionalScores: List<AdditionalScore>?)

    class AdditionalScore(val id: Int, val title: String?, val score: Int?)
}
