/*
 * Models the delivery pricing rules an order can fall under as Parcelable variants of one
 * interface, so a rule can be passed between Android components. Each variant answers three
 * questions for the current order total: a progress percentage, whether a threshold is reached,
 * and whether delivery is free. Variants with a single minimum or a range compute progress against
 * that bound. The others report a fixed 100 and never reach a threshold.
 */
package delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

interface DeliveryCondition : Parcelable {
    fun getProgressPercent(totalAmount: Float): Int
    fun isThresholdReached(totalAmount: Float): Boolean
    fun isFreeDelivery(totalAmount: Float): Boolean

    @Parcelize
    data object FreeNoMinimal : DeliveryCondition {
        /**
         * Fixed answers regardless of the total, since this variant has no amount to progress
         * towards.
         */
        override fun getProgressPercent(totalAmount: Float): Int = 100

        override fun isThresholdReached(totalAmount: Float): Boolean = false

        override fun isFreeDelivery(totalAmount: Float): Boolean = true
    }

    @Parcelize
    data class FreeMinimal(
        val minAmount: Float
    ) : DeliveryCondition {
        /**
         * The result is not capped. With minAmount 2000, a total of 1500 gives 75 and a total of
         * 3000 gives 150. A minAmount of 0 makes the quotient infinite or NaN, and roundToInt
         * throws IllegalArgumentException on NaN.
         */
        override fun getProgressPercent(totalAmount: Float): Int =
            (totalAmount / minAmount * 100).roundToInt()

        override fun isThresholdReached(totalAmount: Float): Boolean =
            totalAmount >= minAmount

        override fun isFreeDelivery(totalAmount: Float): Boolean =
            totalAmount < minAmount
    }

    @Parcelize
    data class PaidSingle(
        val deliveryPrice: Float
    ) : DeliveryCondition {
        override fun getProgressPercent(totalAmount: Float): Int =
            100

        override fun isThresholdReached(totalAmount: Float): Boolean =
            false

        override fun isFreeDelivery(totalAmount: Float): Boolean =
            true
    }

    @Parcelize
    data class PaidMinimal(
        val minAmount: Float
    ) : DeliveryCondition {
        override fun getProgressPercent(totalAmount: Float): Int =
            (totalAmount / minAmount * 100).roundToInt()

        override fun isThresholdReached(totalAmount: Float): Boolean =
            totalAmount >= minAmount

        override fun isFreeDelivery(totalAmount: Float): Boolean =
            totalAmount < minAmount
    }

    @Parcelize
    data class PaidLastFree(
        val sumOrderFrom: Float
    ) : DeliveryCondition {
        override fun getProgressPercent(totalAmount: Float): Int =
            100

        override fun isThresholdReached(totalAmount: Float): Boolean =
            false

        /**
         * The comparison is inclusive, so with sumOrderFrom 5000 a total of exactly 5000 already
         * counts as free.
         */
        override fun isFreeDelivery(totalAmount: Float): Boolean =
            totalAmount >= sumOrderFrom
    }

    @Parcelize
    data class PaidLastDefault(
        val sumOrderFrom: Float,
        val deliveryPrice: Float
    ) : DeliveryCondition {
        override fun getProgressPercent(totalAmount: Float): Int =
            100

        override fun isThresholdReached(totalAmount: Float): Boolean =
            false

        override fun isFreeDelivery(totalAmount: Float): Boolean =
            totalAmount >= sumOrderFrom
    }

    @Parcelize
    data class PaidDefault(
        val sumOrderFrom: Float,
        val sumOrderTo: Float,
        val deliveryPrice: Float,
        val nextLevelDeliveryPrice: Float
    ) : DeliveryCondition {
        /**
         * Progress is measured against the upper bound sumOrderTo, so with a range of 1000..3000 a
         * total of 1500 gives 50.
         */
        override fun getProgressPercent(totalAmount: Float): Int =
            (totalAmount / sumOrderTo * 100).roundToInt()

        override fun isThresholdReached(totalAmount: Float): Boolean =
            totalAmount >= sumOrderTo

        /**
         * This is a closed range, so both ends count. With 1000..3000, totals of 1000 and 3000
         * match but 999.99 does not; at 3000 isThresholdReached is also true.
         */
        override fun isFreeDelivery(totalAmount: Float): Boolean =
            (sumOrderFrom..sumOrderTo).contains(totalAmount)
    }

    @Parcelize
    data class PaidPreFree(
        val sumOrderFrom: Float,
        val sumOrderTo: Float,
        val deliveryPrice: Float
    ) : DeliveryCondition {
        override fun getProgressPercent(totalAmount: Float): Int =
            (totalAmount / sumOrderTo * 100).roundToInt()

        override fun isThresholdReached(totalAmount: Float): Boolean =
            totalAmount >= sumOrderTo

        /**
         * This is the same closed-range test as in PaidDefault. If sumOrderFrom exceeds sumOrderTo
         * the range is empty and no total matches.
         */
        override fun isFreeDelivery(totalAmount: Float): Boolean =
            (sumOrderFrom..sumOrderTo).contains(totalAmount)
    }
}
