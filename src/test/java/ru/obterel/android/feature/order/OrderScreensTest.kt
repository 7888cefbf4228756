package ru.obterel.android.feature.order

import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import orderstatus.OrderStatusFragment
import ru.obterel.android.R
import ru.obterel.android.feature.courier.CourierPositionFragment
import ru.obterel.android.feature.order.current.OrderFragmentRemake
import ru.obterel.android.feature.order.tips.TipsReceiptFragment
import order.OrderFragment

@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {
    private val screens = OrderScreens()

    @After
    fun stop() = screens.backend.stop()

    @Test
    fun orderScreensOpenWithTheirViews() {
        val opened = mapOf<() -> Fragment, Int>(
            { OrderFragment.newInstance(5001, true) } to R.id.productsRecyclerView,
            { OrderFragmentRemake.newInstance(5001, false) } to R.id.productsRecyclerView,
            { OrderStatusFragment.newInstance("A-5001") } to R.id.statusTitle,
            { CourierPositionFragment.newInstance(false, "A-5001") } to R.id.mapLayout,
            { TipsReceiptFragment.newInstance(5001) } to R.id.title_bank
        ).map { (screen, view) -> screens.open(screen).requireView().findViewById<android.view.View>(view) != null }
        assertEquals(List(5) { true }, opened)
        assertEquals("Статус заказа A-5001", screens.open({ OrderStatusFragment.newInstance("A-5001") }).requireView().requireViewById<TextView>(R.id.statusTitle).text)
    }
}
