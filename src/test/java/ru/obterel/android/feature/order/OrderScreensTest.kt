/*
 * Drives the order screens through OrderScreens: orders are placed in the backend, screens are
 * opened the way the router opens them, and their views are compared with the order data. Each
 * test places its own orders, logs in where the user's feed is needed, and moves statuses through
 * the feed while a screen watches. The helpers wait for RecyclerView rows and read texts, toolbar
 * titles, whole view trees and dialogs, so assertions run only on views that have been laid out.
 * The backend is stopped after every test.
 */
package ru.obterel.android.feature.order

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import backend.Json
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainDrawerBinding
import app.binding.ProductListItemBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import order.OrderFragment
import orderstatus.OrderStatusFragment
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.feature.courier.CourierPositionFragment
import ru.obterel.android.feature.order.current.OrderFragmentRemake
import ru.obterel.android.feature.order.finished.FinishedOrderFragment
import ru.obterel.android.feature.order.finished.OrderRowsAdapter
import ru.obterel.android.feature.order.history.OrdersHistoryFragment
import ru.obterel.android.feature.order.tips.TipsReceiptFragment
import ru.obterel.android.view.component.design_system.GoulashInputLayout
import ru.obterel.android.view.component.design_system.GoulashToolbar

@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {
    private val screens = OrderScreens()

    @After
    fun stop() = screens.backend.stop()

    private fun <T : View> Fragment.find(id: Int): T = requireView().requireViewById(id)
    private fun Fragment.text(id: Int) = find<TextView>(id).text.toString()
    private fun Fragment.title(id: Int) = find<GoulashToolbar>(id).title?.toString()
    /** The row views of a list, once it has laid them all out. */
    private fun rows(screen: Fragment, id: Int): List<View>? {
        val list = screen.find<RecyclerView>(id)
        // The return inside map leaves rows with null as soon as a position has no view holder, so
        // callers keep polling until every row is laid out.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView ?: return null }
    }
    /**
     * Depth-first list of the view and all its descendants, the view itself first.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())
    private fun lines(screen: Fragment, id: Int) =
        (screen.find<RecyclerView>(id).adapter as OrderRowsAdapter).rows.map { listOf(it.name, it.quantity, it.price) }
    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()
    private fun View.texts() = ProductListItemBinding.bind(this).run { listOf(listItemProductDetailsName, listItemProductQuantity, listItemProductPrice) }
        .map { it.text.toString() }
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Opens an order of the logged-in user on the order screen as the app's router does. */
    private fun openOrder(id: Int, done: (Fragment) -> Boolean = { true }) =
        screens.open({ OrderFragment.newInstance(id, false) }) { it is OrderFragment && it.text(R.id.orderStatusText).isNotEmpty() && done(it) }

    @Test
    fun orderScreensOpenWithTheirViews() {
        screens.place(5001)
        val opened = mapOf<() -> Fragment, Int>(
            { OrderFragmentRemake.newInstance(null, false) } to R.id.productsRecyclerView,
            { OrderStatusFragment.newInstance("A-5001") } to R.id.statusTitle,
            { CourierPositionFragment.newInstance(false, "A-5001") } to R.id.mapLayout,
            { TipsReceiptFragment.newInstance(5001) } to R.id.title_bank
        ).map { (screen, view) -> screens.open(screen).requireView().findViewById<View>(view) != null }
        // Each screen is opened in a new activity, and only the presence of its key view is
        // recorded.
        assertEquals(List(4) { true }, opened)
        assertEquals("Статус заказа A-5001", screens.open({ OrderStatusFragment.newInstance("A-5001") }).text(R.id.statusTitle))
        // Without an id, the current order.
        screens.open({ OrderFragmentRemake.newInstance(null, false) }) { it.text(R.id.orderStatusText) == "Принят" && it.title(R.id.toolbarOrderLayout) == "Заказ A-5001" }
    }

    @Test
    fun theDrawersOrdersListTheUsersOrdersAndOpenEach() {
        screens.login()
        screens.place(5001, "delivered")
        screens.place(5002)
        screens.graph.appCache().setOnboardingShown(true)
        MainDrawerBinding.bind((screens.start() as MainTabsFragment).requireView()).mainNavLogged.tvMyOrders.performClick()
        val history = screens.waitFor { it is OrdersHistoryFragment && rows(it, R.id.ordersList)?.size == 2 }
        // Newest first: A-5002, which is still new, then the delivered A-5001, both with the 517
        // total from place.
        assertEquals(listOf(listOf("Заказ A-5002", "Принят", "517 ₽"), listOf("Заказ A-5001", "Доставлен", "517 ₽")),
            rows(history, R.id.ordersList)!!.map { it.texts() })
        // Row 1 is the delivered A-5001, which opens FinishedOrderFragment; row 0 later opens
        // OrderFragment.
        rows(history, R.id.ordersList)!![1].performClick()
        // The finished order reads its status's title and has no courier's card.
        val finished = screens.waitFor { it is FinishedOrderFragment && it.text(R.id.orderStatusText).isNotEmpty() }
        assertEquals("Доставлен" to false, finished.text(R.id.orderStatusText) to finished.find<View>(R.id.mapLayout).isShown)
        screens.app.router.exit()
        // exit goes back to the history. Its rows are awaited again because the list is laid out
        // anew.
        rows(screens.waitFor { it is OrdersHistoryFragment && rows(it, R.id.ordersList) != null }, R.id.ordersList)!![0].performClick()
        screens.waitFor { it is OrderFragment && it.title(R.id.toolbarOrderLayout) == "Заказ A-5002" }
    }

    @Test
    fun theOrderShowsItsLinesAndFollowsTheFeed() {
        screens.login()
        val order = screens.place(5001)
        val screen = openOrder(5001) { lines(it, R.id.productsRecyclerView).size == 3 }
        // Sum 567 and total 517 are the values place wrote, shown with the currency sign.
        assertEquals(listOf("Принят", "567 ₽", "517 ₽"), listOf(R.id.orderStatusText, R.id.sum, R.id.totalAmountClean).map { screen.text(it) })
        // 2 × 189 gives the 378 of the first line. The two gifts make one line at 0 ₽ under the
        // name the backend gives them.
        assertEquals(listOf(listOf("Чизбургер", "2 шт.", "378 ₽"), listOf("Двойной бургер", "1 шт.", "189 ₽"), listOf("Морс клюквенный", "Подарок", "0 ₽")),
            lines(screen, R.id.productsRecyclerView))
        // The additionals map becomes its own list, with a single sauce line.
        assertEquals(listOf(listOf("Соус сырный", "1 шт.", "39 ₽")), lines(screen, R.id.recyclerAdditional))
        screens.move(order, "cooking") { screen.text(R.id.orderStatusText) == "Готовится" }
        // Once the order is cooking, the cancel button is hidden.
        assertFalse(screen.find<View>(R.id.orderCancelButton).isShown)
        // Online and unpaid as the feed has it too, until its payment page pays it.
        assertEquals(true, screen.find<View>(R.id.notificationButton).isShown)
        // A plain OkHttp GET on the backend's pay route for 5001 pays the order, and the screen
        // then hides its notification.
        OkHttpClient().newCall(Request.Builder().url(screens.backend.url + "pay/5001").build()).execute().close()
        screens.waitFor { !screen.find<View>(R.id.notification).isShown }
        // Delivered while watched: the screen asks for the order's score.
        screens.move(order, "delivered") { screen.text(R.id.orderStatusText) == "Доставлен" }
        // The score dialog is recognised by exactly one RatingBar anywhere in the latest dialog's
        // view tree.
        assertEquals(1, lastDialog().window!!.decorView.all<RatingBar>().size)
    }

    @Test
    fun aCancelReachesTheBackendAndARefusalShowsItsReason() {
        screens.login()
        val order = screens.place(5001)
        val screen = openOrder(5001)
        // Opens the cancel dialog, types the reason into its only EditText and confirms it.
        fun cancel(reason: String) {
            screen.find<View>(R.id.orderCancelButton).performClick()
            lastDialog().window!!.decorView.all<EditText>().single().setText(reason)
            lastDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // The kitchen took it meanwhile: the backend refuses, and its reason is shown.
        order.addProperty("status", "cooking")
        cancel("Передумал")
        screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Заказ уже готовится", ShadowToast.getTextOfLatestToast())
        order.addProperty("status", "new")
        cancel("Передумал")
        screens.waitFor { screen.text(R.id.orderStatusText) == "Отменён" }
        // This is the same JsonObject the backend holds, so the status and cancelReason written by
        // the cancel are read straight from it.
        assertEquals("cancelled" to "Передумал", order.get("status").asString to order.get("cancelReason").asString)
    }

    @Test
    fun theStatusScreenFollowsTheFeed() {
        screens.login()
        val order = screens.place(5001, "cooking")
        openOrder(5001).find<View>(R.id.orderStatusText).performClick()
        // The status does not change; move only republishes until the status screen opened by the
        // tap shows it.
        val status = screens.move(order, "cooking") { it is OrderStatusFragment && it.text(R.id.statusTitle) == "Готовится" }
        // The status image's drawable level follows the status: 2 while cooking, 3 once
        // delivering.
        assertEquals(listOf("Принят → Готовится", 2), listOf(status.text(R.id.statusMovement), status.find<ImageView>(R.id.statusImage).drawable.level))
        screens.move(order, "delivering") { status.text(R.id.statusTitle) == "Курьер в пути" }
        assertEquals(3, status.find<ImageView>(R.id.statusImage).drawable.level)
        // Back on the order, which shows what it kept without a further move of the feed.
        screens.app.router.exit()
        // The order screen shows the delivering status it was given while it lay underneath, with
        // no further publish.
        val back = screens.waitFor { it is OrderFragment }
        assertEquals(listOf("Заказ A-5001", "Курьер в пути", "517 ₽"),
            listOf(back.title(R.id.toolbarOrderLayout), back.text(R.id.orderStatusText), back.text(R.id.totalAmountClean)))
    }

    @Test
    fun theCouriersMarkIsWhereTheBackendHasHim() {
        screens.login()
        val order = screens.place(5001, "delivering").apply {
            addProperty("deliveryType", "delivery")
            addProperty("departmentId", 11)
            add("address", Json.tree(mapOf("street" to "ул. Баумана", "house" to "4", "lat" to 55.7896, "lng" to 49.1246)))
        }
        // Waits until the order's map card is shown for this delivery order, then taps through to
        // the courier map.
        openOrder(5001) { it.find<View>(R.id.mapLayout).isShown }.find<View>(R.id.popoverClickableMap).performClick()
        val map = screens.waitFor { (it as? CourierPositionFragment)?.courierMark != null } as CourierPositionFragment
        val mark = map.courierMark!!.geometry
        // The mark is expected halfway between a second point the backend holds and the address
        // set above, with latitude and longitude each averaged.
        assertEquals(listOf((55.7904 + 55.7896) / 2, (49.1146 + 49.1246) / 2), listOf(mark.latitude, mark.longitude))
        assertFalse(map.find<View>(R.id.lost_courier_layout).isShown)
        // Delivered: no courier on the way any more.
        screens.move(order, "delivered") { map.courierMark == null }
        assertEquals(true, map.find<View>(R.id.lost_courier_layout).isShown)
    }

    @Test
    fun tipsArePaidWithACardAndTheirReceiptShown() {
        screens.login()
        screens.place(5001, "delivered")
        openOrder(5001).find<View>(R.id.orderTipsButton).performClick()
        // Waits for a showing dialog every time, so the second payment needs the card form to be
        // up again after the refusal.
        fun pay(amount: String) {
            screens.waitFor { it is TipsReceiptFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
            val form = lastDialog().window!!.decorView
            listOf(R.id.card_amount_til to amount, R.id.card_number_til to "4242 4242 4242 4242", R.id.card_date_month_year_til to "12/30",
                R.id.card_cvv_til to "123", R.id.cardholder_name_til to "IVAN IVANOV").forEach { (id, text) ->
                form.requireViewById<GoulashInputLayout>(id).requireViewById<EditText>(R.id.edit).setText(text)
            }
            form.requireViewById<View>(R.id.payment_button).performClick()
        }
        pay("")
        // An empty amount is refused, and the bank title shows the error.
        val tips = screens.waitFor { it.text(R.id.title_bank) == "Сумма должна быть больше нуля" }
        pay("100")
        screens.waitFor { tips.text(R.id.title_bank) == "Чаевые 100 ₽ оплачены картой **** 4242" }
        // The tips are stored on the first of the user's orders in the backend, under tips.amount.
        assertEquals(100, screens.backend.state.orders[screens.hash]!![0].getAsJsonObject("tips").get("amount").asInt)
    }

    @Test
    fun aCancelledCashOrderIsNotOfferedPayment() {
        // Placed without a login, so the order sits under the device id.
        screens.place(5001, "cancelled", paymentType = "cash")
        val screen = screens.open({ FinishedOrderFragment.newInstance(5001) }) { lines(it, R.id.productsRecyclerView).isNotEmpty() }
        assertFalse(screen.find<View>(R.id.notificationButton).isShown)
        // Cancelled cash orders show no payment button, and FinishedOrderFragment keeps the map
        // card hidden.
        assertEquals("Отменён" to false, screen.text(R.id.orderStatusText) to screen.find<View>(R.id.mapLayout).isShown)
    }
}
