/*
 * Converts user DTOs to User, login codes to LoginData, and backend login type strings to AuthType
 * values.
 */
package mapper

import auth.AuthType
import dto.UserDto
import model.LoginData
import model.User
import remote.UserRemoteSource

/** Users and login data between the backend and the app. */
class UserMapper(private val regionMapper: RegionMapper) {
    /**
     * The token comes from the caller rather than the DTO, a null orders sum becomes 0.0, and a
     * null code means no referral system.
     */
    fun toUser(dto: UserDto, token: String?): User = User(
        dto.id, dto.firstName, dto.lastName, dto.email, dto.phone, dto.birthday, dto.cityId, dto.gender, token,
        User.SocketInfo(dto.socketUrl, dto.hash),
        User.BonusInfo(dto.bonuses, dto.referralBonus, dto.ordersSum ?: 0.0,
            dto.bonusHistory.orEmpty().map { User.BonusOperation(it.date, it.amount, it.title) }),
        dto.cards.orEmpty().map {
            // The system is uppercased and compared with the constant names, so a null or unknown
            // system gives OTHER.
            User.Card(it.id, it.mask, User.CardType.values().firstOrNull { type -> type.name == it.system?.uppercase() }
                ?: User.CardType.OTHER, it.isDefault)
        },
        dto.referralCode?.let { User.ReferralSystem(it, dto.referralLink, dto.referralBonus) }
    )

    fun toLoginData(code: UserRemoteSource.LoginCode): LoginData = LoginData(code.phone, code.codeLength, code.resendIn)

    /** The types the backend names that the app knows, in the backend's order. */
    fun toLoginTypes(values: List<String>): List<AuthType> =
        values.mapNotNull { value -> AuthType.values().firstOrNull { it.value == value } }
}
