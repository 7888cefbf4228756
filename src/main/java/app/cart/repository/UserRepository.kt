/*
 * Implements UserApi by combining the user and token held in the local cache and credential store
 * with the remote user, geo, info and catalog sources. Login state goes out through a replaying
 * subject: construction seeds it with LoggedOut when no token is stored, or with LoggedIn once the
 * user loads. Login, profile updates and remote fetches push LoggedIn, while logout and a 403 push
 * LoggedOut. Phone auth opens a websocket keyed by the session id, and a "confirm" message from
 * that socket is forwarded on the token subject so the caller can finish login. The address list
 * and the bonus program are kept in memory after a successful load.
 */
package app.cart.repository

import app.api.OrderApi
import app.api.UserApi
import auth.AuthSession
import auth.AuthType
import auth.LoginState
import auth.AgreementType
import settings.ClientInfo as CredentialStore
import dto.AuthResponse
import dto.UserDto
import errors.ApiException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mapper.BonusProgramMapper
import mapper.GeoMapper
import mapper.InfoPageMapper
import mapper.UserMapper
import menu.BurgerMenuItem
import model.Address
import model.BonusProgram
import model.LoginData
import model.SearchHistory
import model.InfoPage
import model.User
import model.User.SocketInfo
import remote.CatalogRemoteSource as CatalogRemoteDataSource
import remote.GeoRemoteSource as GeoRemoteDataSource
import remote.InfoRemoteSource as InformationRemoteDataSource
import remote.UserRemoteSource
import ru.obterel.android.data.cache.AppCache
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import schedulers.AppSchedulers
import websocket.WebSocketClient
import websocket.WebSocketClient.AuthMessage
import websocket.WebSocketClient.ClientInfo
import java.util.concurrent.TimeUnit

class UserRepository(
    private val cache: AppCache,
    private val credentialStore: CredentialStore,
    private val mapper: UserMapper,
    private val infoPageMapper: InfoPageMapper,
    private val addressMapper: GeoMapper,
    private val ordersRepository: OrderApi,
    private val bonusProgramMapper: BonusProgramMapper,
    private val userRemoteDataSource: UserRemoteSource,
    private val informationRemoteDataSource: InformationRemoteDataSource,
    private val catalogRemoteDataSource: CatalogRemoteDataSource,
    private val geoRemoteDataSource: GeoRemoteDataSource
) : UserApi {

    /**
     * Copied onto every user returned by getUser; isLoggedIn sets it to true and logout sets it
     * back to false.
     */
    private var pendingReset = false
    /**
     * Holds the last list produced by getUserAddresses and stays empty until the first success.
     */
    private var addresses: List<Address> = emptyList()

    /**
     * Created on the first connectSocket call and reused afterwards, so the auth observer is
     * attached only once.
     */
    private lateinit var socket: WebSocketClient
    /**
     * Replays the latest state to late subscribers, so a screen subscribing after init still gets
     * the current login state.
     */
    private val userSubject: Subject<LoginState> = BehaviorSubject.create()
    /**
     * Emits only to current subscribers, so a socket token that arrives before anyone subscribes
     * is lost.
     */
    private val tokenSubject: Subject<String> = PublishSubject.create()

    /**
     * Logout does not reset this, so later calls keep returning the same program.
     */
    private var cachedBonusProgram: BonusProgram? = null

    /**
     * Starts loading the user as soon as the repository is built, so the state subject gets its
     * first value.
     */
    init {
        loadCurrentUser()
    }

    /**
     * The cached user wins; the remote fetch is subscribed only when the cache holds no user, and
     * the returned user object is modified in place to carry pendingReset.
     */
    override fun getUser(): Single<User> = currentUserMaybe()
        .switchIfEmpty(getCurrentUser())
        .map { user ->
            user.apply { this.pendingReset = this@UserRepository.pendingReset }
        }

    override fun updateUser(user: User): Single<User> = userRemoteDataSource.updateUser(
        user.firstName,
        user.lastName,
        user.email,
        user.birthday,
        user.phone,
        user.cityId,
        user.gender
    ).map { response ->
        mapUserResponse(response).also {
            // Socket info comes from the user that was passed in, not from the server response.
            user.socketInfo?.sendSocketInfo()
            // Saving is fire-and-forget, and a null token in the response throws here and fails
            // the returned Single.
            saveUser(response.user, response.token!!).subscribe()
            userSubject.onNext(LoginState.LoggedIn(it))
        }
    }

    override fun logout(): Completable {
        // These two steps run as soon as logout() is called, but the token and cache are cleared
        // only once the Completable is subscribed.
        pendingReset = false
        clearOrders()
        return clearUser()
            .andThen(CompletableSource {
                // LoggedOut is emitted only after clearUser has completed.
                userSubject.onNext(LoginState.LoggedOut)
                it.onComplete()
            })
    }

    override fun saveAddress(geoAddress: Address): Single<Boolean> =
        geoRemoteDataSource.updateUserAddress(addressMapper.toDto(geoAddress)!!)

    override fun updateNotifications(
        token: String?,
        isNotificationsEnabled: Boolean
    ): Completable = when {
        // A null or empty token skips the request entirely and completes at once.
        token.isNullOrEmpty() -> Completable.complete()
        else -> userRemoteDataSource.setPushToken(
            token,
            isNotificationsEnabled,
            "gms"
        ).ignoreElement()
    }

    override fun isLoggedIn(): Single<Boolean> =
        Single.fromCallable {
            // The flag is set when the Single is subscribed, and it then always emits true.
            pendingReset = true
            true
        }

    /**
     * On success the session id becomes the socket key, and the auth type's enum name is sent
     * lowercased.
     */
    override fun authByPhone(phone: String, type: AuthType): Single<AuthSession> = userRemoteDataSource
        .registerSocket(phone)
        .map { session ->
            AuthSession(
                sessionId = session.sessionId,
                phone = session.phone,
                code = session.code,
                expiresAt = session.expiresAt,
                status = session.status
            )
        }
        .doOnSuccess { session ->
            session.sessionId!!.connectSocket(phone, type.name.lowercase())
        }

    /**
     * The device id from the credential store serves both as the login device id and as the push
     * token registered afterwards.
     */
    override fun loginWithCode(
        phone: String,
        code: String?,
        socketCode: String?
    ): Single<User> = userRemoteDataSource
        .login(phone, code, socketCode, cache.getAppVersion(), "gms", credentialStore.deviceId)
        .map { response ->
            saveUser(response.user, response.token!!)
                .andThen(registerPush(credentialStore.deviceId))
                .onErrorComplete()
                .subscribe()
            // The save-then-register chain runs detached with its errors swallowed, so the
            // returned user does not wait for it.
            mapUserResponse(response)
        }
        .doOnSuccess {
            userSubject.onNext(LoginState.LoggedIn(it))
            it.socketInfo?.sendSocketInfo()
        }

    override fun saveUser(user: User): Single<Boolean> {
        val phone = user.phone
        val firstName = user.firstName
        val birthday = user.birthday
        val email = user.email
        return when {
            // All four fields must be present and non-empty; otherwise the result is false and no
            // request is made.
            !phone.isNullOrEmpty() && !firstName.isNullOrEmpty() && birthday != null && !email.isNullOrEmpty() -> {
                userRemoteDataSource.saveUser(phone, firstName, birthday, email)
            }
            else -> Single.just(false)
        }
    }

    /**
     * Deferring logout keeps its eager steps, the pendingReset reset and the order clearing, from
     * running unless the remote removal succeeds.
     */
    override fun removeUserProfile(): Completable = userRemoteDataSource
        .removeUserProfile()
        .andThen(Completable.defer { logout() })

    override fun requestLoginCode(phone: String, type: AuthType): Single<LoginData> = userRemoteDataSource
        .requestLoginCode(phone, type.value)
        .map { mapper.toLoginData(it) }

    override fun deleteCard(cardId: Int): Completable =
        userRemoteDataSource.deleteCard(cardId)

    /**
     * Returns the list as it stands when this is called, not when the Single is subscribed.
     */
    override fun getSavedAddresses(): Single<List<Address>> = Single.just(addresses)

    override fun getUserAddresses(
        cityId: Int?,
        count: Int?
    ): Single<List<Address>> = when {
        // Without a token no request is made and the result is an empty list. The count is not
        // sent to the server.
        credentialStore.token.isNullOrEmpty() -> Single.just(emptyList())
        else -> geoRemoteDataSource.getUserAddresses(cityId, null).map { response ->
            addressMapper.toAddresses(response).subList(
                0,
                when {
                    // The count caps the length: null or 7 with 5 results gives 5, and 3 with 5
                    // results gives 3.
                    count == null -> response.size
                    count <= response.size -> count
                    else -> response.size
                }
            )
        }.doOnSuccess { addresses = it }
    }

    override fun getAvailableLoginTypes(): Single<List<AuthType>> = userRemoteDataSource
        .getAvailableLoginTypes()
        .map { mapper.toLoginTypes(it) }

    override fun getBurgerMenuNavigationItems(): Single<List<BurgerMenuItem>> = informationRemoteDataSource
        .getBurgerMenu()
        .map { response -> response.map { BurgerMenuItem(it.title, it.url) } }

    override fun checkAddressAvailable(id: Int): Single<Boolean> =
        geoRemoteDataSource.checkAddress(id)

    override fun getCurrentUser(): Single<User> = currentUserRemote()

    override fun getInfoPage(type: AgreementType): Single<InfoPage> = informationRemoteDataSource
        .getInfoPage(type.key, type.value)
        .map { infoPageMapper.toInfoPage(it) }

    override fun removeCard(cardId: Int): Completable =
        userRemoteDataSource.removeCard(cardId)

    /**
     * Completion maps to true, and a failure surfaces as an error rather than as false.
     */
    override fun validateData(data: String): Single<Boolean> =
        catalogRemoteDataSource.validateData(data).toSingleDefault(true)

    /**
     * Null name and text are sent as empty strings.
     */
    override fun sendFeedback(
        rating: Int,
        name: String?,
        text: String?,
        ids: IntArray?
    ): Completable = informationRemoteDataSource.sendFeedback(rating, name ?: "", text ?: "", ids)

    override fun uploadAvatar(data: ByteArray): Single<Int> =
        informationRemoteDataSource.uploadAvatar(data)

    /**
     * Until the first success completes, every call makes its own request.
     */
    override fun bonusProgram(): Single<BonusProgram> = when (val cached = cachedBonusProgram) {
        null -> informationRemoteDataSource.bonusProgram()
            .map { bonusProgramMapper.toBonusProgram(it) }
            .doOnSuccess { cachedBonusProgram = it }
        else -> Single.just(cached)
    }

    override fun getSearchHistory(): Single<SearchHistory> = catalogRemoteDataSource
        .getSearchHistory()
        .map { SearchHistory(it.text, it.items.orEmpty()) }

    override fun checkMessage(messageId: String, userId: String): Single<Boolean> =
        userRemoteDataSource.checkMessage(messageId, userId)

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    private fun SocketInfo.sendSocketInfo() {
        ordersRepository
            .checkUrlHash(url, hash)
            .subscribe({}, {})
    }

    private fun mapUserResponse(response: AuthResponse): User = mapper.toUser(
        response.user,
        response.token
    ).also {
        // The birthday is shifted forward by five hours
        val birthday = it.birthday
        if (birthday != null) {
            // Five hours is 18,000,000 ms. The Date is changed in place, so anything else holding
            // the same object sees the shift.
            val shift = TimeUnit.HOURS.toMillis(5)
            birthday.time += shift
            it.birthday = birthday
        }
    }

    private fun currentUserMaybe(): Maybe<User> {
        // The cached user is paired with the stored token, which may be null.
        val user = cache.getUser()

        return when (user) {
            null -> Maybe.empty()
            else -> Maybe.just(mapper.toUser(user, credentialStore.token))
        }
    }

    /**
     * A missing stored token makes the force-unwrap throw inside flatMap, which fails the Single.
     */
    private fun currentUserRemote() = userRemoteDataSource
        .getUser()
        .flatMap { user ->
            saveUser(user, credentialStore.token!!)
                .andThen(Single.just(mapper.toUser(user, credentialStore.token)))
        }
        .doOnSuccess {
            userSubject.onNext(LoginState.LoggedIn(it))
            it.socketInfo?.sendSocketInfo()
        }
        .doOnError {
            // On a 403 only the cache is cleared; the stored token is left in place.
            if (it is ApiException && it.code == 403) {
                userSubject.onNext(LoginState.LoggedOut)
                cache.clear()
            }
        }

    /**
     * The user and token are written when the Completable is subscribed, not when it is created.
     */
    private fun saveUser(user: UserDto, token: String) = Completable.fromAction {
        cache.saveUser(user)
        credentialStore.saveToken(token)
    }

    /**
     * The push token is registered without a notification flag but with the app version.
     */
    private fun registerPush(token: String?): Completable = when {
        token.isNullOrEmpty() -> Completable.complete()
        else -> userRemoteDataSource.setPushToken(token, null, "gms", cache.getAppVersion())
            .ignoreElement()
    }

    private fun clearOrders() {
        ordersRepository.clearOrders()
    }

    /**
     * Exposes the subject through which socket confirmation messages arrive.
     */
    override fun loginState(): Subject<String> = tokenSubject

    override fun userState(): Subject<LoginState> = userSubject

    /**
     * On the remote path currentUserRemote already emits LoggedIn and sends socket info, so both
     * happen again in this subscriber.
     */
    private fun loadCurrentUser() = when {
        credentialStore.token == null -> userSubject.onNext(
            LoginState.LoggedOut
        )
        else -> getUser()
            .subscribeOn(AppSchedulers.io())
            .subscribe(
                { user ->
                    userSubject.onNext(LoginState.LoggedIn(user))
                    user.socketInfo?.sendSocketInfo()
                },
                { error ->
                    if (error is ApiException && error.code == 403) {
                        // Errors other than a 403 leave the subject with no value at all.
                        userSubject.onNext(LoginState.LoggedOut)
                    }
                }
            )
    }

    /**
     * The receiver string is the session id. An active connection is updated in place instead of
     * being opened a second time.
     */
    private fun String.connectSocket(phone: String, type: String) {
        when {
            !::socket.isInitialized -> socket = WebSocketClient().apply { subscribeAuth(tokenObserver) }
        }
        val client = socket

        when {
            client.isActive() -> client.updateConnection(this, ClientInfo(phone, type))
            else -> client.openConnection(this, ClientInfo(phone, type))
        }
    }

    private fun clearUser() = Completable
        .fromCallable {
            // Both the token and the cache are cleared when the Completable is subscribed.
            credentialStore.saveToken(null)
            cache.clear()
        }

    private val tokenObserver = object : Observer<AuthMessage> {

        override fun onSubscribe(d: Disposable) {}

        // Only the "confirm" action is handled: it stops the socket and forwards the message,
        // which must not be null. Other actions, errors and completion are ignored.
        override fun onNext(msg: AuthMessage) {
            when (msg.action) {
                "confirm" -> {
                    socket.cancelConnection()
                    tokenSubject.onNext(msg.message!!)
                }
            }
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }
}
