/*
 * Declares the user contract. Login state is exposed as two Subjects. Phone login runs through
 * code requests and confirmation. Profile, address, card, feedback and notification calls go
 * alongside lookups for info pages, menu items and login types. Apart from the two Subjects, each
 * call returns a Single with its result or a Completable.
 */
package app.api

import model.Address
import model.BonusProgram
import model.LoginData
import model.SearchHistory
import model.InfoPage
import model.User
import menu.BurgerMenuItem
import auth.AuthSession
import auth.AuthType
import auth.LoginState
import auth.AgreementType
import io.reactivex.subjects.Subject

import io.reactivex.Completable
import io.reactivex.Single

interface UserApi {

    /**
     * userState carries a LoginState; loginState carries a String.
     */
    fun userState(): Subject<LoginState>
    fun loginState(): Subject<String>
    fun isLoggedIn(): Single<Boolean>
    fun getCurrentUser(): Single<User>
    fun getUser(): Single<User>
    fun saveUser(user: User): Single<Boolean>
    /**
     * Takes the same phone and AuthType as requestLoginCode but yields an AuthSession instead of
     * LoginData.
     */
    fun authByPhone(phone: String, type: AuthType): Single<AuthSession>
    fun requestLoginCode(phone: String, type: AuthType): Single<LoginData>
    /**
     * code and socketCode may be null: a login confirmed over the socket comes without a code.
     */
    fun loginWithCode(phone: String, code: String?, socketCode: String?): Single<User>
    fun logout(): Completable
    /**
     * token may be null, while the enabled flag is always given.
     */
    fun updateNotifications(token: String?, isNotificationsEnabled: Boolean): Completable
    /**
     * Both the city filter and the limit are nullable.
     */
    fun getUserAddresses(cityId: Int?, limit: Int?): Single<List<Address>>
    fun getSavedAddresses(): Single<List<Address>>
    fun getSearchHistory(): Single<SearchHistory>
    fun saveAddress(geoAddress: Address): Single<Boolean>
    fun deleteCard(cardId: Int): Completable
    fun updateUser(user: User): Single<User>
    fun checkAddressAvailable(id: Int): Single<Boolean>
    fun bonusProgram(): Single<BonusProgram>
    fun uploadAvatar(data: ByteArray): Single<Int>
    fun removeUserProfile(): Completable
    fun removeCard(cardId: Int): Completable
    fun getInfoPage(type: AgreementType): Single<InfoPage>
    fun getBurgerMenuNavigationItems(): Single<List<BurgerMenuItem>>
    /**
     * rating is required; name, text and ids may each be null.
     */
    fun sendFeedback(rating: Int, name: String?, text: String?, ids: IntArray?): Completable
    fun validateData(data: String): Single<Boolean>
    fun getAvailableLoginTypes(): Single<List<AuthType>>
    fun checkMessage(messageId: String, userId: String): Single<Boolean>
}
