/*
 * Checks which screen MainActivity ends on at start, depending on what a local Backend answers.
 * Each instance starts its own Backend and points the app's base URL at it while its fields are
 * built. The init block then routes RxJava's io scheduler to a TestScheduler, so io work runs only
 * when decide calls triggerActions. @After undoes both.
 */
package ru.obterel.android

import android.os.Looper
import android.view.View
import backend.Backend
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.feature.launch.LaunchFragment
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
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

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.activity_content)

    /** Runs the settings call, then the cart call, each answer handed to the main thread. */
    private fun MainActivity.decide() = apply {
        // Three rounds are needed because each answer handled on the main thread can queue the
        // next io call, and only the following round runs it.
        repeat(3) {
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun appStartsOnTheLaunchScreen() {
        // There is no decide here, so the queued io work never runs and the launch screen stays.
        val screen = start().screen()
        assertTrue(screen is LaunchFragment)
        assertNotNull(screen!!.view)
    }

    @Test
    fun theLaunchScreenOpensWhatTheBackendDecides() {
        app.appComponent.appCache().setOnboardingShown(true)
        val main = start().decide().screen()
        assertEquals(null, (main as MainTabsFragment).navigation)
        app.appComponent.cartRepository().addItem(1011).blockingGet()
        assertEquals(MainActivity.Navigation.CART, (start().decide().screen() as MainTabsFragment).navigation)
        // Each start builds a new MainActivity over the same app state, so the onboarding flag set
        // above holds for all three starts.
        backend.state.data.settings.addProperty("isBlocked", true)
        val blocked = start().decide().screen()!!.requireView().findViewById<View>(R.id.launch_blocked)
        assertEquals(View.VISIBLE, blocked!!.visibility)
    }
}
