/*
 * Opens MainActivity against a local Backend and checks the tabs, the drawer and the agreement
 * page. Io work runs on a TestScheduler that moves only when settle triggers it, in turns with
 * draining the main looper. Because start settles right after building the activity, each start
 * returns with its first screen loaded. Starting twice in one check reuses the same app. So the
 * onboarding flag and the cart line added between the starts decide what the second start opens.
 */
package ru.obterel.android

import android.os.Looper
import androidx.core.view.isVisible
import app.binding.MainDrawerBinding
import app.binding.WebPageBinding
import auth.AgreementType
import backend.Backend
import cart.CartItemsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.feature.catalog.screens.home.HomeFragment
import ru.obterel.android.feature.chat.MessagesFragment
import ru.obterel.android.feature.common.agreement.AgreementFragment
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val backend = Backend().apply { start() }
    private val io = TestScheduler()
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }

    init {
        RxJavaPlugins.setIoSchedulerHandler { io }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        backend.stop()
    }

    /** Starts the app and lets the launch decision and the screen it opens load. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * Four rounds are used because every answer handled on the main thread can queue a further io
     * call, which only the next round runs.
     */
    private fun settle() = repeat(4) {
        io.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws a NullPointerException if nothing sits in the activity's container yet.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.activity_content)!!

    @Test
    fun theLaunchDecisionOpensTheTabsWithTheDrawer() {
        app.appComponent.appCache().setOnboardingShown(true)
        val main = start().screen() as MainTabsFragment
        assertTrue(main.childFragmentManager.findFragmentById(R.id.content) is HomeFragment)
        val drawer = MainDrawerBinding.bind(main.requireView())
        assertEquals(2, drawer.subNavigationList.adapter!!.itemCount)
        assertTrue(drawer.mainProfileNotLogged.root.isVisible && !drawer.mainNavLogged.root.isVisible)

        app.appComponent.cartRepository().addItem(1011).blockingGet()
        val activity = start()
        val cart = activity.screen() as MainTabsFragment
        assertEquals(MainActivity.Navigation.CART, cart.navigation)
        assertTrue(cart.childFragmentManager.findFragmentById(R.id.content) is CartItemsFragment)
        assertEquals(1, cart.cartCount)

        // The chat entry replaces the tabs in the activity's own container, not in the tabs'
        // content area, which is why activity.screen() is read afterwards.
        MainDrawerBinding.bind(cart.requireView()).mainNavLogged.tvChat.performClick()
        settle()
        assertTrue(activity.screen() is MessagesFragment)
    }

    @Test
    fun theAgreementShowsThePageOfItsType() {
        val activity = start()
        // Nothing sets the onboarding flag here. The agreement is pushed on the app's router over
        // whatever the launch opened.
        app.router.navigateTo(Screen.create { AgreementFragment.newInstance(AgreementType.PUBLIC_OFFER, false) })
        settle()
        val page = WebPageBinding.bind(activity.screen().requireView())
        assertEquals("Публичная оферта", page.toolbar.title)
        assertEquals("Заказ оформляется на условиях этой оферты.", shadowOf(page.webview).lastLoadDataWithBaseURL.data)
        // Once the page text has loaded, the loading view is gone, and this newInstance call
        // leaves the submit button hidden.
        assertTrue(!page.submit.isVisible && !page.loadingView.root.isVisible)
    }
}
