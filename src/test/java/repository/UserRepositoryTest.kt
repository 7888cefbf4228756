/*
 * Drives the user repository from Graph against a local Backend. The orders API is a
 * java.lang.reflect.Proxy that records each method name and answers Single calls with hashCheck.
 * The tests cover login by SMS code and by a token sent over the socket, logout, a session the
 * backend rejects, profile and address updates, pages, menu and bonuses. loginBySms reads the
 * one-time code straight from the backend's user state.
 */
package repository

import app.api.OrderApi
import app.usecase.IsAuthorized
import auth.AuthType
import auth.LoginState
import auth.AgreementType
import backend.Backend
import config.ConfigRepositoryImpl
import app.usecase.WelcomeBonuses
import errors.ApiException
import io.reactivex.Single
import ru.obterel.android.unhandledErrors
import java.io.IOException
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import model.Address
import network.ConfigApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ConfigRemoteSource

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val backend = Backend().apply { start() }
    private val graph = Graph(backend)
    /** Stands for the orders repository: it answers checkUrlHash and records the calls. */
    private val ordersCalls = mutableListOf<String>()
    /**
     * The proxy reads hashCheck on each call, not when it is built, so a test may replace it
     * before logging in.
     */
    private var hashCheck: Single<Boolean> = Single.just(true)
    private val orders = Proxy.newProxyInstance(OrderApi::class.java.classLoader, arrayOf(OrderApi::class.java)) { _, method, _ ->
        ordersCalls += method.name
        // Only methods declared to return Single get hashCheck; every other call is recorded and
        // returns null.
        if (method.returnType == Single::class.java) hashCheck else null
    } as OrderApi
    private val repository = graph.userRepository(orders)

    @After
    fun stop() = backend.stop()

    private fun loginBySms() = repository.run {
        requestLoginCode(PHONE, AuthType.SMS).blockingGet()
        // The code that the backend stored on requestLoginCode is read from its state, so no
        // message has to arrive.
        loginWithCode(PHONE, backend.state.users[PHONE]!!.get("code").asString, null).blockingGet()
    }

    @Test
    fun loginByCodeKeepsTheSessionAndLogoutEndsIt() {
        val states = repository.userState().test()
        val user = loginBySms()
        assertEquals(PHONE, user.phone)
        assertEquals(graph.clientInfo.get().token, user.token)
        assertEquals(PHONE, repository.getCurrentUser().blockingGet().phone)
        // Login touches the orders API only through checkUrlHash, possibly more than once, hence
        // distinct().
        assertEquals(listOf("checkUrlHash"), ordersCalls.distinct())

        repository.logout().blockingAwait()
        assertNull(graph.clientInfo.get().token)
        assertNull(graph.appCache.get().getUser())
        assertEquals(LoginState.LoggedOut, states.values().last())
        assertTrue(ordersCalls.contains("clearOrders"))
    }

    @Test
    fun aFailedHashCheckLeavesTheLoginAndReachesNoErrorHandler() {
        hashCheck = Single.error(IOException("offline"))
        // Even with the hash check failing, the login and getCurrentUser succeed, and the list
        // from unhandledErrors around the block is empty.
        val unhandled = unhandledErrors {
            assertEquals(PHONE, loginBySms().phone)
            assertEquals(PHONE, repository.getCurrentUser().blockingGet().phone)
        }
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    @Test
    fun loginConfirmedOverTheSocket() {
        val tokens = repository.loginState().test()
        // With CALL the token comes over the socket: loginState emits it after the code request,
        // and it goes to loginWithCode in place of a code.
        repository.authByPhone(PHONE, AuthType.CALL).blockingGet()
        repository.requestLoginCode(PHONE, AuthType.CALL).blockingGet()
        tokens.awaitCount(1)
        val user = repository.loginWithCode(PHONE, null, tokens.values().single()).blockingGet()
        assertEquals(user.token, graph.clientInfo.get().token)
    }

    @Test
    fun aRejectedSessionIsEndedAndAFailedRemovalKeepsIt() {
        loginBySms()
        backend.state.users.remove(PHONE)
        val states = repository.userState().test()

        // With the user removed from the backend, its token is refused: removeUserProfile fails
        // with 403 and the local token stays. The next getCurrentUser then ends the session,
        // clearing the cached user and making IsAuthorized false.
        val error = repository.removeUserProfile().test().await().errors().single()
        assertEquals(403, (error as ApiException).code)
        assertTrue(graph.clientInfo.get().token != null)
        repository.getCurrentUser().test().await()
        assertEquals(LoginState.LoggedOut, states.values().last())
        assertNull(graph.appCache.get().getUser())
        // Trampoline schedulers run the use case on the calling thread, so blockingGet needs no
        // other thread.
        assertEquals(false, IsAuthorized(repository, Schedulers.trampoline(), Schedulers.trampoline()).build(null).blockingGet())
    }

    @Test
    fun profileAddressesAndNotifications() {
        // Before login, the addresses come back empty rather than as an error.
        assertEquals(emptyList<Address>(), repository.getUserAddresses(1, null).blockingGet())
        val user = loginBySms()
        val updated = repository.updateUser(user.copy(firstName = "Анна", email = "anna@example.com")).blockingGet()
        assertEquals("Анна", repository.getCurrentUser().blockingGet().firstName)
        assertEquals("anna@example.com", updated.email)
        repository.updateNotifications("push-token", false).blockingAwait()
        assertEquals(false, backend.state.notifications[graph.clientInfo.get().deviceId])

        // An address with only a street is refused. With house and city it is saved, then listed
        // for city 1 but not for city 2.
        assertEquals(false, repository.saveAddress(Address(street = "ул. Баумана")).blockingGet())
        assertEquals(true, repository.saveAddress(Address(street = "ул. Баумана", house = "44", cityName = "Казань")).blockingGet())
        val saved = repository.getUserAddresses(1, 5).blockingGet()
        assertEquals(listOf("44"), saved.map { it.house })
        assertEquals(saved, repository.getSavedAddresses().blockingGet())
        assertEquals(true, repository.checkAddressAvailable(saved.single().id!!).blockingGet())
        assertEquals(emptyList<Address>(), repository.getUserAddresses(2, null).blockingGet())
    }

    @Test
    fun pagesMenuAndBonuses() {
        assertEquals(listOf(AuthType.SMS, AuthType.CALL), repository.getAvailableLoginTypes().blockingGet())
        assertEquals("Публичная оферта", repository.getInfoPage(AgreementType.PUBLIC_OFFER).blockingGet().title)
        assertEquals(listOf("О нас", "Вакансии"), repository.getBurgerMenuNavigationItems().blockingGet().map { it.title })
        assertEquals(listOf(0, 10000), repository.bonusProgram().blockingGet().levels.map { it.threshold })
        assertEquals(1, repository.uploadAvatar(byteArrayOf(1, 2)).blockingGet())
        repository.sendFeedback(6, null, null, null).test().await().assertError(ApiException::class.java)
        assertEquals(true, repository.validateData("data").blockingGet())
        assertEquals(emptyList<String>(), repository.getSearchHistory().blockingGet().items)

        loginBySms()
        // Only the config source is built outside Graph. The welcome bonus of 150 with no second
        // value must come within five seconds after login.
        val settings = ConfigRepositoryImpl(ConfigRemoteSource(ConfigApiProvider.provide()))
        val bonuses = WelcomeBonuses(repository, settings, Schedulers.trampoline(), Schedulers.trampoline())
        assertEquals(Pair(150, null), bonuses.getWelcomeBonuses().timeout(5, TimeUnit.SECONDS).blockingGet())
    }

    private companion object {
        const val PHONE = "+79001234567"
    }
}
