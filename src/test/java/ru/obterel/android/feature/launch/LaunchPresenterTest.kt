/*
 * Checks which screen the launch presenter chooses, using the app graph's cache and repositories
 * and a LaunchView that records each answer as a string. Each test first shapes the Backend state
 * or the app cache. launch() then builds a fresh presenter, attaches the view and calls
 * checkSettings, and the recorded decisions are compared. The backend is started and its url
 * stored when the test instance is created, before the graph is touched.
 */
package ru.obterel.android.feature.launch

import app.usecase.GetSettings
import backend.Backend
import cart.CartUseCase
import io.reactivex.schedulers.Schedulers
import launchview.LaunchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.App
import settings.SettingsStore

/** The launch decision through the real presenter, use cases and repositories of the app graph. */
@RunWith(RobolectricTestRunner::class)
class LaunchPresenterTest {
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    private val graph = app.appComponent
    /**
     * Filled only by the view's callbacks; a single decision is expected per launch.
     */
    private val decisions = mutableListOf<String>()

    /** Held here: Moxy keeps its views weakly, and the presenter's answers come after a network call. */
    private val view = object : LaunchView {
        override fun openMain() { decisions += "main" }
        override fun openCart() { decisions += "cart" }
        override fun showBlocked() { decisions += "blocked" }
        override fun openOnboarding(isAuthRequired: Boolean, isBonusEnabled: Boolean) {
            decisions += "onboarding $isAuthRequired $isBonusEnabled"
        }
    }

    @After
    fun stop() = backend.stop()

    private fun launch(): List<String> {
        // Trampoline runs both the subscribe side and the observe side on the calling thread, so
        // checkSettings has already reported by the time decisions is returned.
        val now = Schedulers.trampoline()
        val presenter = LaunchPresenter(
            graph.appCache(),
            GetSettings(graph.configRepository(), now, now),
            CartUseCase(graph.cartRepository(), now, now)
        )
        presenter.attachView(view)
        presenter.checkSettings()
        return decisions
    }

    @Test
    fun blockedSettingsShowTheBlockedState() {
        backend.state.data.settings.addProperty("isBlocked", true)
        // An isBlocked flag added to the backend settings wins over the onboarding and cart
        // checks.
        assertEquals(listOf("blocked"), launch())
    }

    @Test
    fun onboardingOpensUntilItWasShown() {
        val settings = backend.state.data.settings
        val auth = settings.get("isAuthRequired").asBoolean
        val bonus = settings.getAsJsonObject("bonusSystem").get("isEnabled").asBoolean
        // The expected flags are read from the backend's own settings, so the test holds whatever
        // values they have.
        assertEquals(listOf("onboarding $auth $bonus"), launch())
    }

    @Test
    fun anEmptyCartOpensMainAndItsIdIsKept() {
        graph.appCache().setOnboardingShown(true)
        assertEquals(listOf("main"), launch())
        // The cart made on the way to main is the backend's only cart, and its key is now the app
        // cache's cart token.
        assertEquals(backend.state.carts.keys.single(), graph.appCache().cartToken())
    }

    @Test
    fun aCartWithItemsOpensTheCart() {
        graph.appCache().setOnboardingShown(true)
        graph.cartRepository().addItem(1011).blockingGet()
        assertEquals(listOf("cart"), launch())
    }

    @Test
    fun failedSettingsGoStraightToTheCartCheck() {
        // With no settings in the backend data the settings call fails, and the expected cart
        // shows that the onboarding step is skipped even though setOnboardingShown was never
        // called.
        backend.state.data.json.remove("settings")
        graph.cartRepository().addItem(1011).blockingGet()
        assertEquals(listOf("cart"), launch())
    }

    @Test
    fun aFailedCartLoadFallsBackToMain() {
        graph.appCache().setOnboardingShown(true)
        // Stopping the backend before launching makes the cart load fail, and the presenter
        // answers that with main.
        backend.stop()
        assertEquals(listOf("main"), launch())
    }
}
