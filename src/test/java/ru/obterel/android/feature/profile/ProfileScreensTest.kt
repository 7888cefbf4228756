/*
 * Opens profile, bonus, card and referral screens inside a real MainActivity built by Robolectric,
 * whose base URL points at a Backend started per test. Logging in goes through the user
 * repository, reading the login code the backend keeps for the phone. open waits past the launch
 * screen and then navigates with app.router. drawer marks onboarding as shown so the launch lands
 * on MainTabsFragment. Tests click through the views and check both what the screen shows and what
 * backend.state holds, polling with waitFor because network work runs off the main thread.
 */
package ru.obterel.android.feature.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.binding.BonusHistoryBinding
import app.binding.BonusProgramBinding
import app.binding.MainDrawerBinding
import app.binding.PhotoInfoBinding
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
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.program.BonusProgramFragment
import ru.obterel.android.feature.burger.address.SavedAddressesRedesignFragment
import ru.obterel.android.feature.chat.MessagesFragment
import ru.obterel.android.feature.order.history.OrdersHistoryFragment
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment
import ru.obterel.android.feature.burger.cards.SavedCardsFragment
import settings.SettingsStore

/** The profile's screens opened as AppScreens opens them, for a user logged in at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val backend = Backend().apply { start() }
    /**
     * The base URL is stored before the lazily built activity first reads settings.
     */
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    /**
     * Lazy, so the activity is built only on first access, after a test has logged in or set
     * onboarding; the bare activity.title reads in open and drawer exist to force that build.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun stop() = backend.stop()

    /**
     * Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s in all. The final
     * assertTrue makes a timeout fail the test instead of passing silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /**
     * Returns the User from loginWithCode, which the referral test copies and saves.
     */
    private fun login() = app.appComponent.userRepository().run {
        requestLoginCode(PHONE, AuthType.SMS).blockingGet()
        loginWithCode(PHONE, backend.state.users[PHONE]!!.get("code").asString, null).blockingGet()
    }

    /**
     * The fragment currently in the activity's content container; null until something is shown
     * there.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)

    private fun open(fragment: () -> Fragment): View {
        activity.title
        waitFor { screen() !is ru.obterel.android.feature.launch.LaunchFragment } // the launch opens the onboarding first
        app.router.navigateTo(Screen.create(fragment))
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the view of whatever the navigation put in the container.
        return screen()!!.requireView()
    }

    @Test
    fun theScreensOpenWithWhatTheyAreGiven() {
        // Built with false, true, the menu's referral row is gone.
        assertEquals(View.GONE, open { ProfileMenuFragment.newInstance(false, true) }.requireViewById<View>(R.id.tvRefferalSystem).visibility)
        open { ReferralPromptFragment.newInstance(true) }
        assertEquals(true, screen()!!.requireArguments().getBoolean(ReferralPromptFragment.IS_AFTER_REGISTRATION))
        // The referral code passed in is shown in tv_delivery_info.
        val referral = open { ReferralSystemFragment.newInstance(User.ReferralSystem("FRIEND", "https://example.com/r", 100)) }
        assertEquals("FRIEND", referral.requireViewById<TextView>(R.id.tv_delivery_info).text.toString())
        // These two only check that the screens inflate, since requireViewById throws if the view
        // is absent.
        open { BonusDetailsFragment.newInstance(false) }.requireViewById<View>(R.id.rvHistoryBonuses)
        open { EditProfileFlowFragment() }.requireViewById<View>(R.id.activity_content)
    }

    @Test
    fun savedCardsAreListedAndRemoved() {
        login()
        // The cards are added to the backend after login and before the screen opens, so its first
        // load returns both.
        backend.state.users[PHONE]!!.add("cards", JsonParser.parseString(
            """[{"id":1,"mask":"**** 1111","system":"unionpay","isDefault":true},{"id":2,"mask":"**** 2222","system":"mir","isDefault":false}]"""
        ))
        val list = open { SavedCardsFragment() }.requireViewById<RecyclerView>(R.id.recycler)
        // The list loads asynchronously, so the test waits for two laid-out rows, then for one
        // after deleting the first card.
        waitFor { list.childCount == 2 }
        list.getChildAt(0).requireViewById<View>(R.id.delete).performClick()
        waitFor { list.childCount == 1 }
        assertEquals("**** 2222", list.getChildAt(0).requireViewById<TextView>(R.id.saved_card_mask_text).text.toString())
        // The row may be the one that hid the unlisted system's logo; the Mir logo shows.
        assertEquals(View.VISIBLE, list.getChildAt(0).requireViewById<View>(R.id.saved_card_system_image).visibility)
    }

    @Test
    fun bonusRegistrationNeedsTheFieldsThenSavesTheProfileAndOpensTheBonusDetails() {
        login()
        val form = open { RegistrationBonusFragment.newInstance() }
        // The progress view being gone marks the end of the form's loading.
        waitFor { form.requireViewById<View>(R.id.reg_progress).visibility == View.GONE }
        val email = form.requireViewById<EditText>(R.id.reg_email)
        // A partial email and an empty name make submit set errors on both fields without leaving
        // the form.
        email.setText("anna@")
        form.requireViewById<View>(R.id.reg_submit).performClick()
        assertTrue(email.error != null && form.requireViewById<EditText>(R.id.reg_name).error != null)

        form.requireViewById<EditText>(R.id.reg_name).setText("Анна")
        email.setText("anna@example.com")
        form.requireViewById<View>(R.id.reg_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 4 picks May 15, 1990.
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling lets the date-set callback fill the birthday before submitting.
        shadowOf(Looper.getMainLooper()).idle()
        form.requireViewById<View>(R.id.reg_submit).performClick()
        // A valid submit saves the email at the backend and opens BonusDetailsFragment with
        // IS_AFTER_REGISTRATION true.
        waitFor { screen() is BonusDetailsFragment }
        assertEquals(true, screen()!!.requireArguments().getBoolean(BonusDetailsFragment.IS_AFTER_REGISTRATION))
        assertEquals("anna@example.com", backend.state.users[PHONE]!!.get("email").asString)

        // The details: the registration bonus the backend credited, the level, the history and the welcome.
        val details = BonusHistoryBinding.bind(screen()!!.requireView())
        // The history row and the welcome AlertDialog arrive separately, so both are awaited
        // together.
        waitFor { details.rvHistoryBonuses.childCount == 1 && ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("150", details.countBonus.text.toString())
        assertEquals("Базовый", details.currentUserStatus.text.toString())
        assertEquals("10000 ₽ of orders more to Серебро", details.tillNextStatus.text.toString())
        assertTrue(text(details.rvHistoryBonuses.getChildAt(0)).startsWith("+150 · Бонусы за регистрацию"))
        assertTrue(text(ShadowDialog.getLatestDialog().requireViewById(android.R.id.message)).contains("150"))
        details.bubbleInfo.performClick()
        // The info bubble opens BonusProgramFragment; the wait ends when its level list has laid
        // out two rows.
        waitFor { (screen() as? BonusProgramFragment)?.view?.findViewById<RecyclerView>(R.id.bonus_level_list)?.childCount == 2 }
        val program = BonusProgramBinding.bind(screen()!!.requireView())
        assertEquals("Базовый: 3% from 0 ₽", text(program.bonusLevelList.getChildAt(0)))
        assertEquals("Бонусы начисляются за каждый заказ", program.firstRuleText.text.toString())
        // Back on the details: the history it kept, without the loading placeholder.
        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the details fragment's view is recreated, so the wait needs both the
        // type and a non-null view.
        waitFor { screen() is BonusDetailsFragment && screen()!!.view != null }
        val back = BonusHistoryBinding.bind(screen()!!.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, "150", View.GONE), listOf(back.rvHistoryBonuses.childCount, back.countBonus.text.toString(), back.layoutShimmer.root.visibility))
    }

    /** The tabs, once the launch has opened them, and their drawer. */
    private fun drawer(): MainDrawerBinding {
        // Set before the lazy activity is built, so the launch goes to the tabs instead of
        // onboarding.
        app.appComponent.appCache().setOnboardingShown(true)
        activity.title
        waitFor { screen() is MainTabsFragment }
        return MainDrawerBinding.bind(screen()!!.requireView())
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private fun text(view: View) = (view as TextView).text.toString()

    @Test
    fun theProfileIsEditedFromTheDrawerRefusingAnInvalidEmailAndTheDrawerShowsIt() {
        login()
        val drawer = drawer()
        // The logged-in part of the drawer shows only once the login is known to it.
        waitFor { drawer.mainNavLogged.root.isVisible }
        assertEquals(View.GONE, drawer.mainNavLogged.tvRefferalSystem.visibility) // no referral program yet
        drawer.mainProfileLogged.user.performClick()
        // The phone field being filled marks the editor as loaded with the logged-in user.
        waitFor { activity.findViewById<TextView>(R.id.edit_phone)?.text == "+79001234567" }
        activity.requireViewById<EditText>(R.id.edit_first_name).setText("Анна")
        activity.requireViewById<EditText>(R.id.edit_last_name).setText("Петрова")
        val email = activity.requireViewById<EditText>(R.id.edit_email).apply { setText("anna@") }
        activity.requireViewById<View>(R.id.edit_birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<RadioButton>(R.id.edit_gender_female).isChecked = true
        // Spinner position 2 is saved as cityId "2".
        activity.requireViewById<Spinner>(R.id.edit_city).setSelection(2)
        activity.requireViewById<View>(R.id.edit_save).performClick()
        // With an invalid email, save sets an error and nothing is stored at the backend.
        assertTrue(email.error != null && backend.state.users[PHONE]!!.get("email") == null)

        email.setText("anna@example.com")
        activity.requireViewById<View>(R.id.edit_save).performClick()
        // A valid save sends the user back to the tabs, and the backend then holds every edited
        // field as a string.
        waitFor { screen() is MainTabsFragment }
        val user = backend.state.users[PHONE]!!
        assertEquals(listOf("Анна", "Петрова", "anna@example.com", "female", "2"),
            listOf("firstName", "lastName", "email", "gender", "cityId").map { user.get(it).asString })
        // The drawer's name line updates to the first and last name just saved.
        waitFor { screen()?.view?.let { MainDrawerBinding.bind(it).mainProfileLogged.user.text.toString() } == "Анна Петрова" }
    }

    @Test
    fun aMemberInvitesFriendsFromTheDrawerAndTheMenuOpensTheDrawersScreens() {
        // Unlike the previous test, this user has a first name, email and birthday saved and
        // reloaded before the drawer opens, and here the drawer's referral row is expected to
        // become visible.
        val user = login()
        app.appComponent.userRepository().run {
            saveUser(user.copy(firstName = "Анна", email = "anna@example.com", birthday = java.util.Date())).blockingGet()
            getCurrentUser().blockingGet()
        }
        val drawer = drawer()
        waitFor { drawer.mainNavLogged.tvRefferalSystem.isVisible }
        drawer.mainNavLogged.tvRefferalSystem.performClick()
        // The prompt's button becomes visible only after its content has loaded, so the test waits
        // for it before reading the texts.
        waitFor { (screen() as? ReferralPromptFragment)?.view?.findViewById<View>(R.id.button)?.isVisible == true }
        val prompt = PhotoInfoBinding.bind(screen()!!.requireView())
        assertEquals("Your invitation code: FRIEND1", text(prompt.title))
        assertEquals("A friend who joins with your code brings you 100 bonuses.", text(prompt.info))
        prompt.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt's button leads to a screen whose description holds the backend url followed
        // by invite/FRIEND1.
        assertEquals("${backend.url}invite/FRIEND1", text(screen()!!.requireView().requireViewById(R.id.description)))
        repeat(2) { app.router.exit() } // back to the tabs, whose unread-chat row opens the chat
        shadowOf(Looper.getMainLooper()).idle()
        MainDrawerBinding.bind(screen()!!.requireView()).mainNavLogged.tvNotification.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen() is MessagesFragment)

        // Each menu item is clicked from a fresh menu, and router.exit returns to the menu before
        // the next one. The opened fragment's class is compared as a KClass.
        app.router.navigateTo(ru.obterel.android.AppScreens.profileMenu(true, true))
        listOf(
            R.id.tvChat to MessagesFragment::class, R.id.tvNotification to MessagesFragment::class,
            R.id.tvMyOrders to OrdersHistoryFragment::class, R.id.tvAddresses to SavedAddressesRedesignFragment::class,
            R.id.tvPayCards to SavedCardsFragment::class, R.id.tvRefferalSystem to ReferralPromptFragment::class
        ).forEach { (item, type) ->
            shadowOf(Looper.getMainLooper()).idle()
            (screen() as ProfileMenuFragment).requireView().requireViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, screen()!!::class)
            app.router.exit()
        }
    }

    private companion object {
        /**
         * Used both to log in and as the key of the user in backend.state.users, and expected as
         * the editor's phone text.
         */
        const val PHONE = "+79001234567"
    }
}
