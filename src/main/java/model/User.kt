/*
 * Holds the signed-in user with nested types for the orders socket, bonuses, saved cards and
 * referrals; all of them are Serializable, so a User can be stored or passed whole. Every
 * constructor property has a default, so User() is an empty profile with no token. pendingReset is
 * declared in the body, so the data class's equals, hashCode, copy and toString ignore it, and
 * copy() gives a user with pendingReset false.
 */
package model

import java.io.Serializable
import java.util.Date

/** The signed-in user: the profile, the session's token, the orders feed's socket, bonuses and saved cards. */
data class User(
    val id: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    var birthday: Date? = null,
    val cityId: Int? = null,
    val gender: String? = null,
    val token: String? = null,
    val socketInfo: SocketInfo? = null,
    val bonusInfo: BonusInfo? = null,
    val cards: List<Card> = emptyList(),
    val referralSystem: ReferralSystem? = null
) : Serializable {
    /** Set on users the repository hands out while a reset of the session is pending. */
    var pendingReset: Boolean = false

    /** Where the orders feed of this user is and the hash it knows the user by. */
    data class SocketInfo(val url: String?, val hash: String?) : Serializable

    /** The bonus balance, what an invited friend brings, the sum of the orders (it reaches the levels) and the bonuses' history. */
    data class BonusInfo(
        val balance: Int?, val referralBonus: Int?, val ordersSum: Double = 0.0, val history: List<BonusOperation> = emptyList()
    ) : Serializable

    /** Bonuses credited (a positive amount) or spent, and what for. */
    data class BonusOperation(val date: Date?, val amount: Int, val title: String?) : Serializable

    /**
     * A saved card: its id, masked number, brand and the isChecked flag as the backend reports it.
     */
    data class Card(val id: Int, val maskedNumber: String, val type: CardType, val isChecked: Boolean) : Serializable

    /**
     * Card brands; OTHER covers every brand not named here.
     */
    enum class CardType { VISA, MIR, MASTER, OTHER }

    /** The user's invitation code and link, and the bonus a friend brings. */
    data class ReferralSystem(val code: String?, val link: String?, val bonus: Int?) : Serializable
}
