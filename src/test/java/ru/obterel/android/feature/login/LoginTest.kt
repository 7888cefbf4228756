/*
 * Tests phone login at two levels. One is the LoginFromCartComponent presenter, driven directly
 * with a view that records what it is told. The other is SmsFragment, opened inside a running
 * MainActivity. The backend is started and its url saved before the presenter is taken from the
 * app. Replies come from other threads, so waitFor idles the main looper and sleeps between
 * checks. After each test the Rx scheduler hooks are reset, which removes the TestScheduler that
 * one test installs, and then the backend stops.
 */
package ru.obterel.android.feature.login

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import auth.AuthType
import auth.LoginState
import backend.Backend
import di.delivery.LoginFromCartComponent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import loginui.LoginFromCartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.R
import ru.obterel.android.feature.login.sms.SmsFragment
import settings.SettingsStore

/** Phone login through the login screen's presenter and the code screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    private val presenter = app.getComponent(LoginFromCartComponent::class.java).loginFromCartPresenter()
    /**
     * Declared as an object expression, so its fields can be read through view; only the callbacks
     * the assertions need keep their arguments.
     */
    private val view = object : LoginFromCartView {
        var canLogin = false
        var smsCode: Pair<String, AuthType>? = null
        val deselected = mutableListOf<AuthType>()
        override fun setProgressVisible(value: Boolean) {}
        override fun setBannerVisible(value: Boolean) {}
        override fun setLoginEnabled(value: Boolean) { canLogin = value }
        override fun showLoginTypes(types: List<AuthType>) {}
        override fun deselectLoginType(unselectedType: AuthType) { deselected += unselectedType }
        override fun openSmsCode(phone: String, type: AuthType) { smsCode = phone to type }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        backend.stop()
    }

    /**
     * Checks up to 400 times, 25 ms apart, about ten seconds in all. The last assertTrue checks
     * once more, so a timeout fails the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /** The code screen as AppScreens.sms opens it, in the running app. */
    private fun openSms(phone: String, type: AuthType) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        waitFor { supportFragmentManager.findFragmentById(R.id.activity_content) !is ru.obterel.android.feature.launch.LaunchFragment } // the launch opens the onboarding first
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_content, SmsFragment.newInstance(phone, false, type.ordinal)).commitNow()
    }

    /**
     * blockingFirst takes the state the repository holds now and compares its type.
     */
    private fun isLoggedIn() = app.appComponent.userRepository().userState().blockingFirst() is LoginState.LoggedIn

    @Test
    fun aCallConfirmedOverTheLoginSocketLogsTheUserIn() {
        presenter.attachView(view)
        presenter.onLoginTypeSelected(AuthType.CALL)
        presenter.onPhoneChanged("9001234567")
        presenter.onNextClick()
        // onNextClick answers through openSmsCode only after a backend call, hence the wait. The
        // ten digits come back with +7 in front.
        waitFor { view.smsCode != null }
        assertEquals("+79001234567" to AuthType.CALL, view.smsCode)

        val activity = openSms(view.smsCode!!.first, AuthType.CALL)
        var result: Bundle? = null
        // No code is typed here. The fragment result arrives once the call is confirmed over the
        // login socket, and RESULT_IS_SKIPPED false marks a real login.
        activity.supportFragmentManager.setFragmentResultListener(SmsFragment.REQUEST_KEY, activity) { _, it -> result = it }
        waitFor { result != null }
        assertEquals(false, result!!.getBoolean(SmsFragment.RESULT_IS_SKIPPED))
        assertTrue(isLoggedIn())
    }

    @Test
    fun loginNeedsTheWholePhoneTheTermsAndALoginType() {
        presenter.attachView(view)
        // Login is enabled only when all three hold: a ten-digit phone, the privacy box checked
        // and a login type chosen. Removing one digit turns it off again.
        presenter.onPhoneChanged("9001234567")
        assertEquals(false, view.canLogin)
        presenter.onLoginTypeSelected(AuthType.SMS)
        assertEquals(true, view.canLogin)
        presenter.onPhoneChanged("900123456")
        assertEquals(false, view.canLogin)
        presenter.onPhoneChanged("9001234567")
        presenter.onPrivacyCheckedChanged(false)
        assertEquals(false, view.canLogin)
        presenter.onPrivacyCheckedChanged(true)
        // Choosing CALL while SMS is selected makes the presenter deselect SMS through the view,
        // and that is the only deselection recorded.
        presenter.onLoginTypeSelected(AuthType.CALL)
        assertEquals(true, view.canLogin)
        assertEquals(listOf(AuthType.SMS), view.deselected)
    }

    @Test
    fun theCodeScreenCountsDownToANewCodeAndChecksTheCode() {
        val clock = TestScheduler()
        // From here on every lookup of the computation scheduler gets this TestScheduler, so the
        // countdown moves only on advanceTimeBy. It has to be installed before the fragment
        // subscribes.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = openSms(PHONE, AuthType.SMS)
        val timer = activity.requireViewById<TextView>(R.id.sms_timer)
        waitFor { timer.text.isNotEmpty() }
        // After 59 of the 60 seconds, the timer reads one second left.
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        waitFor { timer.text == activity.getString(R.string.sms_resend_in, 1) }
        val firstCode = backend.state.users[PHONE]!!.get("code").asString
        // A click while the countdown still runs requests no code; the backend's code is checked
        // unchanged below.
        timer.performClick()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        waitFor { timer.text == activity.getString(R.string.sms_resend) }
        assertEquals(firstCode, backend.state.users[PHONE]!!.get("code").asString)
        // Once the timer shows the plain resend text, a click does request a new code and restarts
        // the count at 60.
        timer.performClick()
        waitFor { timer.text == activity.getString(R.string.sms_resend_in, 60) }

        // Read after the resend, so this is the new code.
        val code = backend.state.users[PHONE]!!.get("code").asString
        val input = activity.requireViewById<EditText>(R.id.sms_code)
        // A wrong code that is certain to differ from the right one: 1001 when the right code is
        // 1000, otherwise 1000.
        input.setText(if (code == "1000") "1001" else "1000")
        waitFor { input.error != null }
        assertEquals(false, isLoggedIn())
        input.setText(code)
        waitFor { isLoggedIn() }
    }

    private companion object {
        const val PHONE = "+79001234567"
    }
}
