/*
 * Forwards login, profile, push and card calls to the backend through one Retrofit interface. Each
 * method packs its arguments into a small body class or a path segment and returns the Rx stream
 * unchanged, so nothing is sent until subscription. Calls that bring back nothing are
 * Completables, which only complete or fail.
 */
package remote

import api.ApiClient
import dto.AuthResponse
import dto.UserDto
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's users: login by phone, the profile, the push token and the saved cards. */
class UserRemoteSource(apiClient: ApiClient) {
    /**
     * Made once per instance and shared by every call.
     */
    private val api = apiClient.create(Api::class.java)

    fun getUser(): Single<UserDto> = api.getUser()

    /**
     * Every field is optional, and all seven go in one Profile sent by PUT; the reply is an
     * AuthResponse, not just a flag.
     */
    fun updateUser(
        firstName: String?, lastName: String?, email: String?, birthday: Date?, phone: String?, cityId: Int?, gender: String?
    ): Single<AuthResponse> = api.updateUser(Profile(firstName, lastName, email, birthday, phone, cityId, gender))

    /**
     * Uses the same Profile body as updateUser but sends it by POST, with lastName, cityId and
     * gender always null and the four given values required to be non-null.
     */
    fun saveUser(phone: String, firstName: String, birthday: Date, email: String): Single<Boolean> =
        api.saveUser(Profile(firstName, null, email, birthday, phone, null, null))

    /** enabled switches the notifications (null leaves them); appVersion is sent when the device registers. */
    fun setPushToken(token: String, enabled: Boolean?, provider: String, appVersion: String? = null): Single<Boolean> =
        api.setPushToken(PushToken(token, enabled, provider, appVersion))

    /**
     * The phone goes wrapped in Phone; every field of the Session that comes back is nullable, so
     * the caller checks each.
     */
    fun registerSocket(phone: String): Single<Session> = api.registerSocket(Phone(phone))

    fun requestLoginCode(phone: String, type: String): Single<LoginCode> = api.requestLoginCode(CodeRequest(phone, type))

    /**
     * Only phone and provider are required; code, socketCode, appVersion and deviceId may be null,
     * and all six go together in one Login body.
     */
    fun login(
        phone: String, code: String?, socketCode: String?, appVersion: String?, provider: String, deviceId: String?
    ): Single<AuthResponse> = api.login(Login(phone, code, socketCode, appVersion, provider, deviceId))

    fun removeUserProfile(): Completable = api.removeUser()

    fun deleteCard(id: Int): Completable = api.deleteCard(id)

    fun removeCard(id: Int): Completable = api.deleteCard(id)

    fun getAvailableLoginTypes(): Single<List<String>> = api.loginTypes()

    /**
     * messageId fills the path, percent-encoded by Retrofit, while userId goes in the body wrapped
     * as UserId.
     */
    fun checkMessage(messageId: String, userId: String): Single<Boolean> = api.checkMessage(messageId, UserId(userId))

    interface Api {
        @GET("user/profile")
        fun getUser(): Single<UserDto>

        @PUT("user/profile")
        fun updateUser(@Body profile: Profile): Single<AuthResponse>

        @POST("user/profile")
        fun saveUser(@Body profile: Profile): Single<Boolean>

        @POST("user/push")
        fun setPushToken(@Body token: PushToken): Single<Boolean>

        @POST("user/auth/session")
        fun registerSocket(@Body phone: Phone): Single<Session>

        @POST("user/auth/code")
        fun requestLoginCode(@Body request: CodeRequest): Single<LoginCode>

        @POST("user/auth/login")
        fun login(@Body login: Login): Single<AuthResponse>

        @GET("user/auth/types")
        fun loginTypes(): Single<List<String>>

        @DELETE("user/profile")
        fun removeUser(): Completable

        @DELETE("user/cards/{id}")
        fun deleteCard(@Path("id") id: Int): Completable

        @POST("user/messages/{id}/check")
        fun checkMessage(@Path("id") messageId: String, @Body userId: UserId): Single<Boolean>
    }

    class Profile(
        val firstName: String?, val lastName: String?, val email: String?, val birthday: Date?,
        val phone: String?, val cityId: Int?, val gender: String?
    )
    class PushToken(val token: String, val enabled: Boolean?, val provider: String, val appVersion: String?)
    class Phone(val phone: String)
    class CodeRequest(val phone: String, val type: String)
    class Login(
        val phone: String, val code: String?, val socketCode: String?, val appVersion: String?,
        val provider: String, val deviceId: String?
    )
    class UserId(val userId: String)
    class Session(val sessionId: String?, val phone: String?, val code: String?, val expiresAt: Long?, val status: String?)
    class LoginCode(val phone: String, val codeLength: Int, val resendIn: Int)
}
