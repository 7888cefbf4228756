/*
 * Tests the finished-order screen in two ways: through FinishedOrderFragment opened by
 * OrderScreens against the backend it starts, and through FinishedOrderPresenter driven directly
 * with a proxy view. The proxy records each view call as a string in told, so the presenter tests
 * assert on the names and plain arguments of what the view was told. Each test first places orders
 * with screens.place and may set the cached payment type or select a city. The fragments and the
 * use cases both read these from the shared graph, so the setup must come before the screen or
 * presenter is created.
 */
package ru.obterel.android.feature.order.finished

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import mapper.AdditionalsMapper
import mapper.ProductMapper
import order.usecase.GetOrderByIdUseCase
import order.usecase.GetPaymentTypeUseCase
import order.usecase.RepeatUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.obterel.android.R
import ru.obterel.android.feature.order.OrderScreens

@RunWith(RobolectricTestRunner::class)
class FinishedOrderTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own OrderScreens, backend
     * and graph, and stop shuts that backend down afterwards.
     */
    private val screens = OrderScreens()
    private val graph = screens.graph

    @After
    fun stop() = screens.backend.stop()

    /**
     * Counts the adapter's items rather than laid-out children, so rows scrolled off screen still
     * count.
     */
    private fun rows(fragment: androidx.fragment.app.Fragment, id: Int) =
        fragment.requireView().requireViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun finishedOrderShowsItsRowsAndPaysOnline() {
        screens.place(5001)
        graph.appCache().setPaymentType("ONLINE")
        // The second lambda is the condition open waits on; here it is the payment notification
        // becoming shown.
        val screen = screens.open({ FinishedOrderFragment.newInstance(5001) }) {
            it.requireView().requireViewById<android.view.View>(R.id.notification).isShown
        }
        // Two dishes, then a row per gift drink; the sauce among the additionals.
        assertEquals(4, rows(screen, R.id.productsRecyclerView))
        assertEquals(1, rows(screen, R.id.recyclerAdditional))
        // Clicking the notification opens an AlertDialog whose message carries the same 517 figure
        // the presenter test sees passed to showOnlinePaymentDialog.
        screen.requireView().requireViewById<android.view.View>(R.id.notificationButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.requireViewById<TextView>(android.R.id.message)!!.text.contains("517"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive click's work is posted to the main looper, so it must be idled before the
        // started activity can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val payment = shadowOf(screens.activity).nextStartedActivity
        // Comparing pairs checks the action and the URI in one assertion: ACTION_VIEW on the
        // backend url followed by pay/5001.
        assertEquals(Intent.ACTION_VIEW to "${screens.backend.url}pay/5001", payment.action to payment.data.toString())
    }

    @Test
    fun repeatingShowsWhatIsOutOfStock() {
        screens.place(5001)
        // Both repeat tests select city 1 in the cart repository before repeating.
        graph.cartRepository().selectCity(1).blockingGet()
        val screen = screens.open({ FinishedOrderFragment.newInstance(5001) }) { rows(it, R.id.productsRecyclerView) > 0 }
        screen.requireView().requireViewById<android.view.View>(R.id.orderContactButton).performClick()
        // The repeat finishes asynchronously, so the test polls until a toast exists before
        // reading its text.
        screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.order_repeated), ShadowToast.getTextOfLatestToast())
        val stops = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's list holds exactly one entry, the out-of-stock dish.
        assertEquals(listOf("Двойной бургер"), (0 until stops.listView.count).map { stops.listView.adapter.getItem(it) })
        // The cart, read back through updateCart(null), holds only item 1011 at quantity 2.0, so
        // the listed dish was not added.
        assertEquals(mapOf(1011 to 2.0), graph.cartRepository().updateCart(null).blockingGet().items.associate { it.id to it.quantity })
    }

    /** Records what the presenter tells its view. */
    private val told = mutableListOf<String>()
    /**
     * hashCode and equals are answered by identity, so the presenter can store and compare the
     * view. Every other call returns null and is recorded, which works only for view methods
     * returning nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FinishedOrderView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> null.also {
                // Throwables, lists and Orders are dropped from the arguments, and the rest are
                // joined as name(a,b,…), giving strings such as
                // showOnlinePaymentDialog(5003,517.0,,true).
                told += method.name + args.orEmpty().filter { it !is Throwable && it !is List<*> && it !is model.Order }.joinToString(",", "(", ")")
            }
        }
    } as FinishedOrderView

    /**
     * Every scheduler argument is the trampoline scheduler, so the use cases run on the calling
     * thread and their view calls are in told before presenter() returns. setOrderId comes before
     * attachView, so whatever the presenter does on attach already has the id.
     */
    private fun presenter(orderId: Int) = Schedulers.trampoline().let { now ->
        FinishedOrderPresenter(
            GetOrderByIdUseCase(graph.ordersRepository(), now, now), RepeatUseCase(graph.cartRepository(), now, now),
            AdditionalsMapper(), ProductMapper(), GetPaymentTypeUseCase(graph.orderRepository(), now, now)
        ).apply { setOrderId(orderId); attachView(view) }
    }

    @Test
    fun onlyAPayableOrderOfAnOnlinePayerIsOfferedOnlinePayment() {
        // Three orders: 5001 paid in cash, 5002 marked paid, and 5003 with the defaults. Only 5003
        // is expected to reach the payment calls, and only once the cached type is ONLINE.
        screens.place(5001, paymentType = "cash")
        screens.place(5002).addProperty("paid", true)
        screens.place(5003)
        graph.appCache().setPaymentType("CASH")
        // With a CASH payer, even asking for online payment records nothing containing Payment.
        presenter(5003).showOnlinePayment()
        graph.appCache().setPaymentType("ONLINE")
        presenter(5001)
        presenter(5002)
        // Attaching presenters for the cash order and the already paid order produced no payment
        // prompt.
        assertFalse(told.any { it.contains("Payment") })
        presenter(5003).showOnlinePayment()
        assertEquals(listOf("showOnlinePaymentPrompt()", "showOnlinePaymentDialog(5003,517.0,,true)"), told.filter { it.contains("Payment") })
    }

    @Test
    fun repeatingWithoutTheStopItemsLeavesThemOutWhenBackInStock() {
        screens.place(5001)
        graph.cartRepository().selectCity(1).blockingGet()
        val presenter = presenter(5001)
        presenter.repeatOrder(true)
        // Between the two repeats the backend's stock entry for 1021 is set to 5. With the second
        // flag the repeat still leaves it out, so the cart keeps only 1011, and both repeats
        // report success.
        screens.backend.state.data.json.getAsJsonObject("cart").getAsJsonObject("stock").getAsJsonObject("11").addProperty("1021", 5)
        presenter.repeatOrder(true, true)
        assertEquals(mapOf(1011 to 2.0), graph.cartRepository().updateCart(null).blockingGet().items.associate { it.id to it.quantity })
        assertEquals(2, told.count { it == "showRepeatSuccess()" })
    }

    @Test
    fun aRatingGoesOutOnlyForAnOrderSet() {
        // With order id 0, rateOrder records no sendRating; only the later call for 5001 appears.
        presenter(0).rateOrder(4f)
        screens.place(5001)
        presenter(5001).rateOrder(4f)
        assertEquals(listOf("sendRating(5001,4.0)"), told.filter { it.startsWith("sendRating") })
    }
}
