/*
 * Walks the order path through MainActivity against a Backend and reads results back from the
 * backend's stored users and orders. Every test goes through start(), which marks onboarding as
 * shown so the launch ends on MainTabsFragment. screen() and the helpers read activity, which only
 * start() sets. Cart and user state are seeded through the repository or the backend state before
 * the start. Each step waits on waitFor, which is used here as returning its lambda's first
 * non-null result.
 */
package cart

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartBarBinding
import app.binding.EditTextInputBinding
import app.binding.MainDrawerBinding
import auth.LoginState
import backend.Backend
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import model.Address
import model.CartItem
import model.StopListStrategy
import order.OrderFragment
import payment.PaymentTypeEnum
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
import org.robolectric.shadows.ShadowToast
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.waitFor
import ru.obterel.android.feature.address.SelectDeliveryFlowFragment
import ru.obterel.android.feature.address.screen.city.SelectCityFragment
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment
import ru.obterel.android.feature.cart.confirmation.CartConfirmationFragment
import ru.obterel.android.feature.cart.confirmation.CompensationDialog
import ru.obterel.android.feature.cart.confirmation.PaymentTypesFragment
import ru.obterel.android.feature.cart.delivery.CartDeliveryFragment
import ru.obterel.android.feature.login.LoginFromCartFragment
import ru.obterel.android.feature.login.sms.SmsFragment
import settings.SettingsStore
import web.WebPageFragment

/** The order path from the app's start against the stand-in backend: the cart bar, the cart, its delivery, the checkout and its login. */
@RunWith(RobolectricTestRunner::class)
class OrderPathTest {
    /**
     * A backend is created per test instance and stopped in stop(); the base URL must be stored
     * before any repository is taken.
     */
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    /**
     * A getter, so every use asks appComponent for the repository again instead of keeping one
     * reference.
     */
    private val cart get() = app.appComponent.cartRepository()
    private lateinit var activity: MainActivity

    @After
    fun stop() = backend.stop()

    /** Starts the app and lets it open the main screen. */
    private fun start(): MainTabsFragment {
        // Without this flag the launch opens the onboarding stories instead of the main tabs.
        app.appComponent.appCache().setOnboardingShown(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return waitFor { screen() as? MainTabsFragment }
    }

    /** From the start, which opens on the cart tab when the cart holds dishes, to the checkout: the cart's next, then the delivery's confirm. */
    private fun toCheckout() {
        val tabs = start()
        // The tab content must be a CartItemsFragment with a view, since click calls requireView.
        // That holds only when the cart has dishes.
        waitFor { tabs.childFragmentManager.findFragmentById(R.id.content)?.takeIf { it is CartItemsFragment && it.view != null } }.click(R.id.next_layout)
        // For a cart already given a delivery, confirm moves on; a signed-in user reaches the
        // checkout, while a guest is sent to the login screen first.
        await<CartDeliveryFragment>().click(R.id.btnConfirm)
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)

    private inline fun <reified T> await() = waitFor { screen() as? T }

    /**
     * requireViewById throws when the id is absent, so a missing view fails the test at once.
     */
    private fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).performClick()

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    /**
     * Waits for the row, since list children appear only after a layout pass.
     */
    private fun Fragment.row(list: Int, index: Int) = waitFor { requireView().requireViewById<ViewGroup>(list).getChildAt(index) }

    private fun price(value: Double) = app.getString(R.string.cartui_price, value)

    /**
     * Gathers all orders of all users in one list; the tests place one order, so single() checks
     * that exactly one was stored.
     */
    private fun orders() = backend.state.orders.values.flatten()

    /** A user signed in before the start, with an e-mail. */
    private fun signedIn() {
        // The user is keyed by PHONE. Its token matches the one stored in settings below, so the
        // app starts signed in, and its e-mail later prefills the checkout.
        backend.state.users[PHONE] = JsonObject().apply {
            addProperty("id", 1); addProperty("phone", PHONE); addProperty("token", "t1"); addProperty("hash", "h1"); addProperty("email", "a@b.ru")
        }
        SettingsStore(app).token = "t1"
    }

    /** A cart of dishes delivered to an address in Kazan, as the delivery flow leaves it. */
    private fun cartToDeliver(vararg dishes: Int) {
        dishes.forEach { cart.addItem(it).blockingGet() }
        // Uses the same address as the cart screens' delivery; only the dishes differ from test to
        // test.
        cart.calculateDelivery(1, true, Address(street = "Баумана", house = "1"), false, null, false, StopListStrategy.FAIL).blockingGet()
    }

    /** Logs in on the login screen with the phone, SMS and the code the stand-in issued (a wrong one first, if asked). */
    private fun logIn(wrongCodeFirst: Boolean = false) {
        val login = await<LoginFromCartFragment>()
        // The phone is typed without its +7 prefix; with the prefix it equals PHONE, the key under
        // which the backend stores the code.
        EditTextInputBinding.bind(login.requireView().requireViewById(R.id.loginPhoneTil)).edit.setText("9001234567")
        // Row 0 of the login types is the one that leads to SmsFragment.
        login.row(R.id.rvLoginTypes, 0).performClick()
        login.click(R.id.next)
        val sms = await<SmsFragment>().requireView()
        waitFor { sms.requireViewById<TextView>(R.id.sms_timer).text.takeIf { it.isNotEmpty() } } // the code screen asks for its code
        // The issued code appears in the user's JSON only after the request, so it is polled.
        val code = waitFor { backend.state.users[PHONE]?.get("code")?.asString }
        val input = sms.requireViewById<EditText>(R.id.sms_code)
        if (wrongCodeFirst) {
            // Any value other than the real code will do: 1000, or 1001 when the code is itself
            // 1000.
            input.setText(if (code == "1000") "1001" else "1000")
            // A wrong code marks the input with an error, and the code screen stays open.
            waitFor { input.error }
            assertTrue(screen() is SmsFragment)
        }
        // Setting the text is enough to submit; no button is pressed.
        input.setText(code)
    }

    /**
     * Reads the current login state once from the user repository.
     */
    private fun isLoggedIn() = app.appComponent.userRepository().userState().blockingFirst() is LoginState.LoggedIn

    @Test
    fun theBarOpensTheCartWhoseNextLeadsThroughTheDeliveryFlowToTheCheckout() {
        val main = start()
        // City 1 is chosen before the dishes so the bar uses that city's free-delivery threshold.
        cart.selectCity(1).blockingGet()
        repeat(2) { cart.addItem(1011).blockingGet() }
        val bar = CartBarBinding.bind(main.requireView().requireViewById(R.id.cart_bar))
        waitFor { bar.root.takeIf { it.isShown } }
        // 2 × 189 = 378.
        assertEquals(listOf("2", price(378.0)), listOf(bar.itemCountText.text.toString(), bar.totalAmountText.text.toString()))
        // Kazan delivers free from 1500: 378 is a quarter of the way.
        assertEquals(25, bar.paymentProgress.progress)
        // 1500 − 378 = 1122 left before free delivery.
        assertEquals(app.getString(R.string.cartui_to_free_delivery, 1122.0), bar.minimumAmountText.text.toString())

        bar.root.performClick()
        val items = await<CartItemsFragment>()
        // Row 1 of the extra-item chips adds a dish of 39: 378 + 39 = 417.
        items.row(R.id.chip_group_additional_items, 1).performClick()
        waitFor { items.text(R.id.payment_amount).takeIf { it == price(417.0) } }
        // A wrong promo code leaves the lines and the total as the backend has them.
        items.requireView().requireViewById<EditText>(R.id.promoET).setText("NOPE")
        items.click(R.id.submitPromoBtn)
        // The error on the promo field is the sign that the backend refused the code.
        waitFor { items.requireView().requireViewById<TextInputLayout>(R.id.promoTIL).error }
        assertEquals(price(417.0), items.text(R.id.payment_amount))
        assertEquals(1, items.requireView().requireViewById<RecyclerView>(R.id.cart_recycler).childCount)
        // A refused dish is told; next cuts a line to what the restaurant has (5) and tells it.
        cart.addCartItem(CartItem(999, 1.0), emptyList()).test()
        // test() subscribes without waiting; the refusal arrives later as a toast with the
        // backend's text.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Нет такого блюда" } }
        // Five of dish 1011 are requested; at next the line is cut to the restaurant's count.
        cart.addCartItem(CartItem(1011, 5.0), emptyList()).test()

        items.click(R.id.next_layout)
        val delivery = await<CartDeliveryFragment>()
        // The cut is reported by a toast naming the dish.
        assertEquals(app.getString(R.string.cartui_items_cut, "Чизбургер"), ShadowToast.getTextOfLatestToast())
        assertEquals(5, cart.cartState().blockingFirst().itemsCount)
        // No address was chosen in this test, so confirm opens the delivery flow instead of the
        // checkout.
        delivery.click(R.id.btnConfirm)
        val flow = await<SelectDeliveryFlowFragment>()
        // The flow nests its own screens in activity_content of its child fragment manager; row 0
        // picks the first city.
        waitFor { flow.childFragmentManager.findFragmentById(R.id.activity_content) as? SelectCityFragment }.row(R.id.recycler, 0)
            .requireViewById<View>(R.id.radio_button).performClick()
        // Moving the camera picks the address at that point. The description shows a ₽ price once
        // that address is priced.
        val map = waitFor { flow.childFragmentManager.findFragmentById(R.id.activity_content) as? SelectAddressOnMapFragment }
        ((map.requireView() as ViewGroup).getChildAt(0) as MapView).map.move(CameraPosition(Point(55.7904, 49.1146), 16f, 0f, 0f))
        waitFor { map.text(R.id.description).takeIf { it.contains("₽") } }
        map.click(R.id.button)
        await<CartDeliveryFragment>()
        // The earlier delivery instance is read: after the flow closes, row 1 holds the chosen
        // street.
        waitFor { delivery.row(R.id.rvDeliveryParams, 1).let { it as TextView }.text.toString().takeIf { it.contains("Баумана") } }
        assertEquals(app.getString(R.string.cartui_type_delivery), (delivery.row(R.id.rvDeliveryParams, 0) as TextView).text.toString())

        // A guest at the checkout is asked to log in; a skip returns to the checkout.
        delivery.click(R.id.btnConfirm)
        // Skip returns to the checkout while the user stays a guest.
        await<LoginFromCartFragment>().click(R.id.skipButton)
        await<CartConfirmationFragment>()
        assertTrue(!isLoggedIn())
    }

    @Test
    fun aCashOrderIsPlacedWithItsTimeTypeCommentBonusesAndCompensation() {
        signedIn()
        // Dishes 1031 and 1011 cost 990 and 189.
        cartToDeliver(1031, 1011)
        toCheckout()
        val checkout = await<CartConfirmationFragment>()
        // The e-mail field is filled from the signed-in user's profile.
        waitFor { EditTextInputBinding.bind(checkout.requireView().requireViewById(R.id.email_e_t)).edit.text.toString().takeIf { it == "a@b.ru" } }
        assertEquals("35", checkout.text(R.id.bonuses_gained)) // 3% of 990 + 189

        // The time picker opens as a dialog; the latest dialog shown is set to 20:30 and accepted.
        checkout.click(R.id.time_selection)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(20, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once a time is chosen, the subtitle no longer reads the as-soon-as-possible text.
        waitFor { checkout.text(R.id.time_selection_subtitle).takeIf { it != app.getString(R.string.cartui_time_asap) } }
        checkout.click(R.id.bonuses_lose_title)
        // Spending bonuses fills in 300, which is then sent with the order.
        waitFor { checkout.text(R.id.bonuses_lose).takeIf { it == "300" } }
        checkout.click(R.id.cart_pay_by_compensation)
        // The compensation dialog is a child of the checkout, so its view is awaited before its
        // buttons are pressed.
        val compensation = waitFor { checkout.childFragmentManager.fragments.firstOrNull { it is CompensationDialog }?.view }
        compensation.requireViewById<View>(R.id.firstRadioButton).performClick()
        compensation.requireViewById<View>(R.id.compensationSubmit).performClick()
        // The chosen compensation's text replaces the button's label.
        waitFor { checkout.text(R.id.cart_pay_by_compensation).takeIf { it.contains("За опоздание") } }

        checkout.click(R.id.payment_selection)
        // Row 0 of the payment types is cash, as the subtitle check below confirms.
        await<PaymentTypesFragment>().row(R.id.recycler, 0).requireViewById<View>(R.id.radio_button).performClick()
        // Choosing a payment returns to the checkout, so the screen is fetched again.
        val back = await<CartConfirmationFragment>()
        waitFor { back.text(R.id.payment_selection_subtitle).takeIf { it == app.getString(R.string.cartui_payment_cash) } }
        EditTextInputBinding.bind(back.requireView().requireViewById(R.id.order_comment)).edit.setText("Без лука")
        back.click(R.id.submit)
        await<OrderFragment>()
        // The order stored by the backend holds what the checkout sent.
        val order = orders().single()
        assertEquals(listOf("cash", "Без лука", "delivery", "a@b.ru"), listOf("paymentType", "comment", "deliveryType", "email").map { order.get(it).asString })
        // Only the time of day is checked; the date part is not asserted.
        assertTrue(order.get("deliveryTime").asString.endsWith("T20:30:00"))
        assertEquals(300, order.get("bonuses").asInt)
        // The first compensation option is sent by its id, 7.
        assertEquals(7, order.getAsJsonArray("compensations").single().asInt)
    }

    @Test
    fun anOnlineOrderOpensThePagePayingItOverTheNewOrder() {
        signedIn()
        cartToDeliver(1011)
        toCheckout()
        await<CartConfirmationFragment>().click(R.id.payment_selection)
        // The payment rows follow PaymentTypeEnum's order, so ONLINE's ordinal is its row.
        await<PaymentTypesFragment>().row(R.id.recycler, PaymentTypeEnum.ONLINE.ordinal).requireViewById<View>(R.id.radio_button).performClick()
        val checkout = await<CartConfirmationFragment>()
        waitFor { checkout.text(R.id.payment_selection_subtitle).takeIf { it == app.getString(R.string.cartui_payment_online) } }
        checkout.click(R.id.submit)
        val page = await<WebPageFragment>()
        val order = orders().single()
        assertEquals("online", order.get("paymentType").asString)
        // The page loads the backend's pay URL for the new order's id.
        assertEquals("${backend.url}pay/${order.get("id").asInt}", shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // Back closes the page and leaves the order screen underneath.
        activity.onBackPressedDispatcher.onBackPressed()
        // Under the page, the new order keeps (or, still loading, gets) its status and sum.
        val placed = await<OrderFragment>()
        // 189 is the single dish's price.
        waitFor { listOf(placed.text(R.id.orderStatusText), placed.text(R.id.sum)).takeIf { it == listOf("Принят", "189 ₽") } }
    }

    @Test
    fun aLoginFromTheDrawerEndsOnTheMainScreen() {
        val main = start()
        // A guest on the main screen logs in from the drawer.
        MainDrawerBinding.bind(main.requireView()).mainProfileNotLogged.login.performClick()
        logIn()
        // After a login from the drawer, the app returns to the main tabs.
        waitFor { screen() as? MainTabsFragment }
        assertTrue(isLoggedIn())
    }

    @Test
    fun aLoginFromTheCheckoutReturnsToItAfterAWrongCode() {
        // With no signedIn(), the guest is sent to login on the way to the checkout.
        cartToDeliver(1011)
        toCheckout()
        logIn(wrongCodeFirst = true)
        await<CartConfirmationFragment>()
        assertTrue(isLoggedIn())
    }

    private companion object {
        /**
         * The number with its +7 prefix, which is the user's key in the backend state.
         */
        const val PHONE = "+79001234567"
    }
}
