/*
 * Checks how ApiException gets its message. A refusal shown by an order screen is toasted with the
 * backend's own reason. An HTTP error whose body has no reason keeps the message of the
 * HttpException.
 */
package errors

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import ru.obterel.android.feature.order.OrderScreens
import ru.obterel.android.feature.order.finished.FinishedOrderFragment

@RunWith(RobolectricTestRunner::class)
class ApiExceptionTest {
    /**
     * OrderScreens owns its backend; stop() shuts it down after each test.
     */
    private val screens = OrderScreens()

    @After
    fun stop() = screens.backend.stop()

    @Test
    fun aRefusalShowsTheBackendsReason() {
        // Order 9999 is absent from the backend, so loading it is refused.
        screens.open({ FinishedOrderFragment.newInstance(9999) })
        screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Нет такого заказа", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAnswerWithoutAReasonKeepsTheHttpOne() {
        // An HTML body from a gateway carries no reason the app can read.
        val error = HttpException(Response.error<Any>(502, "<html>Bad gateway</html>".toResponseBody()))
        assertEquals(error.message(), ApiException.fromThrowable(error).message)
    }
}
