/*
 * Renders the three cart screens in Robolectric over a Backend whose URL is stored as the app's
 * base URL before the cart repository is taken. Each screen is opened through the app router
 * inside a real MainActivity, then read back by view id. Cart state is changed through the
 * repository with blocking calls, and the main looper is idled so the screens catch up. The items
 * screen is opened before the cart is filled, so it must follow updates; the delivery and
 * confirmation screens are opened after, so they must show what the cart already holds.
 */
package cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import model.Address
import model.StopListStrategy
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
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.R
import ru.obterel.android.feature.cart.confirmation.CartConfirmationFragment
import ru.obterel.android.feature.cart.delivery.CartDeliveryFragment
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class CartScreensTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own backend, which stop() shuts
     * down.
     */
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    private val cart = app.appComponent.cartRepository()

    /**
     * The handler must be set before any screen is built; stop() resets the plugins so other tests
     * get the normal io scheduler.
     */
    init {
        // The launch screen's calls wait on a scheduler nobody runs: the screens under test stay.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        backend.stop()
    }

    /** Opens the screen as AppScreens does, on the app's router in MainActivity. */
    private fun open(screen: () -> Fragment): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment transaction runs only once the main looper is idled. findFragmentById then
        // throws if no screen was placed in activity_content.
        app.router.navigateTo(Screen.create { screen() })
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_content)!!.requireView()
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun View.text(id: Int) = find<TextView>(id).text.toString()

    /**
     * childCount counts only the rows the RecyclerView has laid out, so this reads what is on
     * screen rather than the adapter's full list.
     */
    private fun View.rows(id: Int, row: Int) = find<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it)!!.text(row) } }

    @Test
    fun itemsScreenShowsTheCartsLinesAndTotal() {
        val screen = open { CartItemsFragment() }
        // Two adds of dish 1011 merge into one line of quantity 2, so the total is 2 × 189 = 378.
        cart.addItem(1011).blockingGet()
        cart.addItem(1011).blockingGet()
        // Repository changes reach the already open screen only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Чизбургер"), screen.rows(R.id.cart_recycler, R.id.cart_item_title))
        assertEquals(listOf("2"), screen.rows(R.id.cart_recycler, R.id.item_quantity))
        assertEquals(app.getString(R.string.cartui_price, 378.0), screen.text(R.id.payment_amount))
        // The empty-cart message is hidden once the cart has a line.
        assertEquals(View.GONE, screen.find<View>(R.id.layout_empty_message).visibility)
        assertTrue(screen.find<View>(R.id.separate_bonuses_and_promocodes_container).findViewById<View>(R.id.promoET) != null)
    }

    @Test
    fun deliveryScreenShowsTheCartsDelivery() {
        cart.addItem(1011).blockingGet()
        // The delivery is computed before the screen opens; its price of 150 comes from the
        // backend.
        cart.calculateDelivery(1, true, Address(street = "Баумана", house = "1"), false, null, false, StopListStrategy.FAIL).blockingGet()
        val screen = open { CartDeliveryFragment() }
        // The rows are the delivery type, then the address as "street, house", then the delivery
        // price.
        assertEquals(
            listOf(app.getString(R.string.cartui_type_delivery), "Баумана, 1", app.getString(R.string.cartui_delivery_price, 150.0)),
            screen.rows(R.id.rvDeliveryParams, android.R.id.text1)
        )
    }

    @Test
    fun confirmationScreenShowsTheCartsSums() {
        cart.addItem(1011).blockingGet()
        // Coupon 1 takes 100 off the single 189 dish, so the confirmation shows 189, 100 and 89.
        cart.applyCoupon(1).blockingGet()
        val screen = open { CartConfirmationFragment() }
        assertEquals(app.getString(R.string.cartui_price, 189.0), screen.text(R.id.order_sum))
        assertEquals(app.getString(R.string.cartui_price, 100.0), screen.text(R.id.discount_size))
        assertEquals(app.getString(R.string.cartui_price, 89.0), screen.text(R.id.total_amount_new))
    }
}
