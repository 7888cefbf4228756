/*
 * Drives RatingOrderRedesignFragment for order 5001, placed as delivered at the backend
 * OrderScreens starts, opened with an initial star score. open waits until the question rows are
 * built, then returns the fragment's root view. One test rates a question and sends, then reads
 * the score object the backend stores on the order. The other sends with zero stars and checks the
 * refusal toast and that no score was stored.
 */
package ru.obterel.android.feature.order.rating

import android.widget.LinearLayout
import android.widget.RatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.obterel.android.R
import ru.obterel.android.feature.order.OrderScreens

@RunWith(RobolectricTestRunner::class)
class RatingOrderTest {
    private val screens = OrderScreens()

    @After
    fun stop() = screens.backend.stop()

    /**
     * The score argument becomes the main score that is sent: opening with 4 makes the stored
     * score 4.
     */
    private fun open(score: Int) = screens.open({ RatingOrderRedesignFragment.newInstance(5001, score) }) {
        it.requireView().requireViewById<LinearLayout>(R.id.ratingQuestions).childCount > 0
    }.requireView()

    @Test
    fun theRatingScreenSendsItsScores() {
        val order = screens.place(5001, "delivered")
        val view = open(4)
        // The dishes (gifts are not rated) and the three questions.
        assertEquals(2 to 3, view.requireViewById<LinearLayout>(R.id.ratingDishes).childCount to view.requireViewById<LinearLayout>(R.id.ratingQuestions).childCount)
        ((view.requireViewById<LinearLayout>(R.id.ratingQuestions).getChildAt(0) as LinearLayout).getChildAt(1) as RatingBar).rating = 5f
        view.requireViewById<android.view.View>(R.id.ratingSend).performClick()
        // Sending is asynchronous, so the test waits both for the score to land on the order JSON
        // and for the confirming toast.
        screens.waitFor { order.has("score") && ShadowToast.getTextOfLatestToast() != null }
        val score = order.getAsJsonObject("score")
        assertEquals(4 to 5, score.get("score").asInt to score.getAsJsonArray("additionalScores")[0].asJsonObject.get("score").asInt)
    }

    @Test
    fun noScoreIsSentWithoutStars() {
        val order = screens.place(5001, "delivered")
        open(0).requireViewById<android.view.View>(R.id.ratingSend).performClick()
        screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screens.app.getString(R.string.order_rating_no_score), ShadowToast.getTextOfLatestToast())
        // Opening with 0 leaves the order without a score key.
        assertEquals(false, order.has("score"))
    }
}
