/*
 * Every field is nullable with a null default, so code reading a user must handle any of them
 * missing. cards and bonusHistory nest the two row types declared inside.
 */
package dto

import java.util.Date

/** A user as the backend sends it. */
data class UserDto(
    val id: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: Date? = null,
    val cityId: Int? = null,
    val gender: String? = null,
    val socketUrl: String? = null,
    val hash: String? = null,
    val bonuses: Int? = null,
    val referralBonus: Int? = null,
    val referralCode: String? = null,
    val referralLink: String? = null,
    val cards: List<CardDto>? = null,
    val ordersSum: Double? = null,
    val bonusHistory: List<BonusOperationDto>? = null
) {
    /**
     * A saved payment card. isDefault marks the card chosen by default, and system may be absent.
     */
    data class CardDto(val id: Int, val mask: String, val system: String?, val isDefault: Boolean)
    data class BonusOperationDto(val date: Date?, val amount: Int, val title: String?)
}
