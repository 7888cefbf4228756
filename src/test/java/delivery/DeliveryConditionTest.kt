/*
 * Checks DeliveryCondition's arithmetic. The progress percent is the total's share of the
 * condition's threshold, rounded and not capped at 100. Thresholds and free ranges include both of
 * their ends.
 */
package delivery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeliveryConditionTest {
    @Test
    fun progressIsTheRoundedShareOfTheThresholdAndNotCapped() {
        // 749.6 / 1000 = 74.96%, which rounds to 75.
        assertEquals(75, DeliveryCondition.FreeMinimal(1000f).getProgressPercent(749.6f))
        // 1500 / 1000 gives 150, so progress may exceed 100.
        assertEquals(150, DeliveryCondition.PaidMinimal(1000f).getProgressPercent(1500f))
        // The share is taken of 600, the second value: 450 / 600 = 75.
        assertEquals(75, DeliveryCondition.PaidDefault(300f, 600f, 199f, 99f).getProgressPercent(450f))
        // A single paid price has no threshold, and progress is 100 even for a total of 0.
        assertEquals(100, DeliveryCondition.PaidSingle(199f).getProgressPercent(0f))
    }

    @Test
    fun thresholdsAndRangesIncludeTheirBounds() {
        val minimal = DeliveryCondition.FreeMinimal(1000f)
        assertTrue(minimal.isThresholdReached(1000f))
        assertFalse(minimal.isThresholdReached(999.99f))
        assertTrue(DeliveryCondition.PaidLastFree(1500f).isFreeDelivery(1500f))
        val range = DeliveryCondition.PaidPreFree(300f, 600f, 99f)
        assertTrue(range.isFreeDelivery(300f) && range.isFreeDelivery(600f))
        assertFalse(range.isFreeDelivery(600.01f))
        // With its bounds reversed, 600..300 holds no value, so 450 is not free.
        assertFalse(DeliveryCondition.PaidDefault(600f, 300f, 0f, 0f).isFreeDelivery(450f))
    }

    @Test(expected = IllegalArgumentException::class)
    fun zeroMinimumWithZeroTotalIsNaN() {
        // 0 / 0 gives NaN, and the test expects rounding it to throw IllegalArgumentException.
        DeliveryCondition.FreeMinimal(0f).getProgressPercent(0f)
    }
}
