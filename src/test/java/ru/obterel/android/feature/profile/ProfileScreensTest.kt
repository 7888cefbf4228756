package ru.obterel.android.feature.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import auth.AuthType
import backend.Backend
import com.google.gson.JsonParser
import model.User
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
import org.robolectric.shadows.ShadowDialog
import pages.ReferralPromptFragment
import profile.ProfileMenuFragment
import referral.ReferralSystemFragment
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment
import ru.obterel.android.feature.burger.cards.SavedCardsFragment
import settings.SettingsStore

/** The profile's screens opened as AppScreens opens them, for a user logged in at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    private fun login() = app.appComponent.userRepository().run {
        requestLoginCode(PHONE, AuthType.SMS).blockingGet()
        loginWithCode(PHONE, backend.state.users[PHONE]!!.get("code").asString, null).blockingGet()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)

    private fun open(fragment: () -> Fragment): View {
        activity.title
        waitFor { screen() !is ru.obterel.android.feature.launch.LaunchFragment } // the launch opens the onboarding first
        app.router.navigateTo(Screen.create(fragment))
        shadowOf(Looper.getMainLooper()).idle()
        return screen()!!.requireView()
    }

    @Test
    fun theScreensOpenWithWhatTheyAreGiven() {
        assertEquals(View.GONE, open { ProfileMenuFragment.newInstance(false, true) }.requireViewById<View>(R.id.tvRefferalSystem).visibility)
        open { ReferralPromptFragment.newInstance(true) }
        assertEquals(true, screen()!!.requireArguments().getBoolean(ReferralPromptFragment.IS_AFTER_REGISTRATION))
        val referral = open { ReferralSystemFragment.newInstance(User.ReferralSystem("FRIEND", "https://example.com/r", 100)) }
        assertEquals("FRIEND", referral.requireViewById<TextView>(R.id.tv_delivery_info).text.toString())
        open { BonusDetailsFragment.newInstance(false) }.requireViewById<View>(R.id.rvHistoryBonuses)
        open { EditProfileFlowFragment() }.requireViewById<View>(R.id.activity_content)
    }

    @Test
    fun savedCardsAreListedAndRemoved() {
        login()
        backend.state.users[PHONE]!!.add("cards", JsonParser.parseString(
            """[{"id":1,"mask":"**** 1111","system":"visa","isDefault":true},{"id":2,"mask":"**** 2222","system":"mir","isDefault":false}]"""
        ))
        val list = open { SavedCardsFragment() }.requireViewById<RecyclerView>(R.id.recycler)
        waitFor { list.childCount == 2 }
        list.getChildAt(0).requireViewById<View>(R.id.delete).performClick()
        waitFor { list.childCount == 1 }
        assertEquals("**** 2222", list.getChildAt(0).requireViewById<TextView>(R.id.saved_card_mask_text).text.toString())
    }

    @Test
    fun bonusRegistrationNeedsTheFieldsThenSavesTheProfileAndOpensTheBonusDetails() {
        login()
        val form = open { RegistrationBonusFragment.newInstance() }
        waitFor { form.requireViewById<View>(R.id.reg_progress).visibility == View.GONE }
        val email = form.requireViewById<EditText>(R.id.reg_email)
        email.setText("anna@")
        form.requireViewById<View>(R.id.reg_submit).performClick()
        assertTrue(email.error != null && form.requireViewById<EditText>(R.id.reg_name).error != null)

        form.requireViewById<EditText>(R.id.reg_name).setText("Анна")
        email.setText("anna@example.com")
        form.requireViewById<View>(R.id.reg_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        form.requireViewById<View>(R.id.reg_submit).performClick()
        waitFor { screen() is BonusDetailsFragment }
        assertEquals(true, screen()!!.requireArguments().getBoolean(BonusDetailsFragment.IS_AFTER_REGISTRATION))
        assertEquals("anna@example.com", backend.state.users[PHONE]!!.get("email").asString)
    }

    private companion object {
        const val PHONE = "+79001234567"
    }
}
