/*
 * Opens every screen factory of AppScreens through the app's router inside a running MainActivity.
 * For each one it checks which fragment fills the content container and that every argument given
 * to the factory is among the values of its arguments bundle. Values are matched by presence,
 * whatever their key, with arrays on both sides compared as lists.
 */
package ru.obterel.android

import addresses.AddressFragment
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import auth.AuthType
import auth.AgreementType
import backend.Backend
import cart.CartItemsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import model.User
import models.DepartmentInfo
import navigation.Screen
import order.OrderFragment
import orderstatus.OrderStatusFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pages.CatalogPagesFragment
import pages.ReferralPromptFragment
import profile.ProfileMenuFragment
import promo.PromoFragment
import referral.ReferralSystemFragment
import ru.obterel.android.feature.address.SelectDeliveryFlowFragment
import ru.obterel.android.feature.address.screen.city.SelectCityFragment
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment
import ru.obterel.android.feature.burger.address.SavedAddressesRedesignFragment
import ru.obterel.android.feature.burger.cards.SavedCardsFragment
import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment
import ru.obterel.android.feature.burger.departments.DepartmentsListFragment
import ru.obterel.android.feature.burger.departments.DepartmentsMapFragment
import ru.obterel.android.feature.cart.confirmation.CartConfirmationFragment
import ru.obterel.android.feature.cart.delivery.CartDeliveryFragment
import ru.obterel.android.feature.catalog.screens.home.HomeFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.stories.BannerPagerFragment
import ru.obterel.android.feature.chat.MessagesFragment
import ru.obterel.android.feature.common.agreement.AgreementFragment
import ru.obterel.android.feature.courier.CourierPositionFragment
import ru.obterel.android.feature.launch.LaunchFragment
import ru.obterel.android.feature.login.LoginFromCartFragment
import ru.obterel.android.feature.login.sms.SmsFragment
import ru.obterel.android.feature.order.current.OrderFragmentRemake
import ru.obterel.android.feature.order.finished.FinishedOrderFragment
import ru.obterel.android.feature.order.tips.TipsReceiptFragment
import ru.obterel.android.feature.profile.EditProfileFlowFragment
import ru.obterel.android.model.ComboModifierModel
import settings.SettingsStore
import stories.StoriesFragment
import stub.StubFragment
import support.SupportFragment
import web.WebPageFragment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private val backend = Backend().apply { start() }
    /**
     * The backend URL is written to SettingsStore before the activity is built, so any request a
     * screen sets up goes to it.
     */
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }

    init {
        // The screens open without their loads running: io work waits on a scheduler nobody triggers.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
    }

    @After
    fun stop() {
        // reset() removes the io handler, so it does not carry over to later tests in the same
        // process.
        RxJavaPlugins.reset()
        backend.stop()
    }

    /** Arrays as lists, so that a list handed over as an array is found. */
    private fun Any?.plain(): Any? = when (this) {
        is IntArray -> toList()
        is Array<*> -> toList()
        else -> this
    }

    @Test
    fun everyFactoryOpensItsScreenWithItsArguments() {
        // setup() takes the activity through its creation lifecycle, so its fragment manager can
        // host the screens.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        /** Opens the screen on the app's router and finds the screen and each argument in its bundle. */
        fun opens(screen: Screen, type: KClass<out Fragment>, vararg args: Any) {
            app.router.replaceScreen(screen)
            // Idling the main looper runs pending main-thread work, including the fragment
            // transaction, before the lookup.
            shadowOf(Looper.getMainLooper()).idle()
            // The lookup takes whatever fragment now fills the content container, and !! fails the
            // test if there is none.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_content)!!
            assertEquals(type, fragment::class)
            val bundle = fragment.arguments
            // Keys are ignored: every bundle value is collected, with arrays turned into lists, so
            // a factory passes as long as it stores each argument under some key.
            val values = bundle?.keySet()?.map { bundle.get(it).plain() }.orEmpty()
            // Each expected argument goes through plain() too, because in compares arrays by
            // identity but lists by content. The message names the screen and both sides.
            args.forEach { assertTrue("${type.simpleName}: $it in $values", it.plain() in values) }
        }
        val departments = listOf(DepartmentInfo(1, "Центр", "ул. Баумана, 1", 55.79, 49.11, "10-22"))
        val feedback = bundleOf("rating" to 5)

        // LaunchFragment takes no arguments, so only its class is checked.
        opens(AppScreens.launch(), LaunchFragment::class)
        opens(AppScreens.home(11, 12), HomeFragment::class, 11, 12)
        opens(AppScreens.order(21, true), OrderFragment::class, 21, true)
        opens(AppScreens.orderRemake(22, true), OrderFragmentRemake::class, 22, true)
        // The history given an order opens that order over itself.
        opens(AppScreens.ordersHistory(23, true), OrderFragment::class, 23, true)
        opens(AppScreens.profileMenu(true, false), ProfileMenuFragment::class, true, false)
        opens(AppScreens.referralPrompt(true), ReferralPromptFragment::class, true)
        opens(AppScreens.editProfile(), EditProfileFlowFragment::class)
        opens(AppScreens.bonusDetails(true), BonusDetailsFragment::class, true)
        opens(AppScreens.bonusProgram(), ru.obterel.android.feature.bonus.program.BonusProgramFragment::class)
        opens(AppScreens.registrationBonus(), RegistrationBonusFragment::class)
        // The agreement factory also stores false alongside the type, and that value is expected
        // in the bundle.
        opens(AppScreens.agreement(AgreementType.PUBLIC_OFFER), AgreementFragment::class, AgreementType.PUBLIC_OFFER, false)
        // privacyPolicy and publicOffer open the same fragment and differ only by the agreement
        // type in its bundle.
        opens(AppScreens.privacyPolicy(), AgreementFragment::class, AgreementType.PRIVATE_POLICY)
        opens(AppScreens.publicOffer(), AgreementFragment::class, AgreementType.PUBLIC_OFFER)
        // The ReferralSystem is built again for the expected value, so it must match by equals,
        // not identity.
        opens(AppScreens.referralSystem(User.ReferralSystem("CODE", "https://example.com/r", 100)),
            ReferralSystemFragment::class, User.ReferralSystem("CODE", "https://example.com/r", 100))
        opens(AppScreens.support(), SupportFragment::class)
        // Given null, the sms screen stores AuthType.SMS as its ordinal, so the expected value is
        // the Int.
        opens(AppScreens.sms("+79990000000", true, null), SmsFragment::class, "+79990000000", true, AuthType.SMS.ordinal)
        opens(AppScreens.loginFromCart(true, false), LoginFromCartFragment::class, true, false)
        opens(AppScreens.selectDeliveryFlow(true), SelectDeliveryFlowFragment::class, true)
        opens(AppScreens.selectCity(2), SelectCityFragment::class, 2)
        opens(AppScreens.selectAddressOnMap(true, false), SelectAddressOnMapFragment::class, true, false)
        // The combo list is built twice with the same values, so matching rests on list equality
        // over the elements' equals.
        opens(AppScreens.comboMenuSelector(listOf(ComboModifierModel(1, "Кола", null, null, null, 90.0, true)), "Напитки"),
            SelectorOfComboMenuItemsFragment::class, listOf(ComboModifierModel(1, "Кола", null, null, null, 90.0, true)), "Напитки")
        opens(AppScreens.departmentsInfo(), DepartmentsInfoFlowFragment::class)
        opens(AppScreens.cartItems(), CartItemsFragment::class)
        opens(AppScreens.cartDelivery(), CartDeliveryFragment::class)
        opens(AppScreens.cartConfirmation(), CartConfirmationFragment::class)
        // Both IntArrays here match only because both sides pass through plain().
        opens(AppScreens.catalogPages(41, intArrayOf(41, 42)), CatalogPagesFragment::class, 41, intArrayOf(41, 42))
        opens(AppScreens.webPage("https://example.com/about"), WebPageFragment::class, "https://example.com/about")
        opens(AppScreens.messages(), MessagesFragment::class)
        opens(AppScreens.origin(), AddressFragment::class)
        opens(AppScreens.promo(), PromoFragment::class)
        opens(AppScreens.stories("promo", false, true, "home"), StoriesFragment::class, "promo", false, true, "home")
        opens(AppScreens.bannerPager(51, intArrayOf(51, 52)), BannerPagerFragment::class, 51, intArrayOf(51, 52))
        opens(AppScreens.orderStatus("A-100"), OrderStatusFragment::class, "A-100")
        opens(AppScreens.courierPosition(true, "A-101"), CourierPositionFragment::class, true, "A-101")
        opens(AppScreens.savedCards(), SavedCardsFragment::class)
        opens(AppScreens.savedAddresses(), SavedAddressesRedesignFragment::class)
        // Bundle has no content equality, so feedback matches only if mainTabs stores this same
        // Bundle instance.
        opens(AppScreens.mainTabs(MainActivity.Navigation.CART, 61, 62, 63, feedback, true),
            MainTabsFragment::class, MainActivity.Navigation.CART, 61, 62, 63, feedback, true)
        opens(AppScreens.stub(), StubFragment::class)
        opens(AppScreens.tipsReceipt(71), TipsReceiptFragment::class, 71)
        opens(AppScreens.finishedOrder(72), FinishedOrderFragment::class, 72)
        // The departments list must come back as a List, since only arrays are converted.
        opens(AppScreens.departmentsList(departments), DepartmentsListFragment::class, departments)
        opens(AppScreens.departmentsMap(departments), DepartmentsMapFragment::class, departments)
    }
}
