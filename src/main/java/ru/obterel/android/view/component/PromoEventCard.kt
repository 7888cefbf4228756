/*
 * A MaterialCardView with no behavior of its own, holding the promo discount types.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** The card of a promo event. */
class PromoEventCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    /** What a promo event gives; key is the type of its dish part as the server names it. */
    enum class DiscountType(val key: String) {
        DISCOUNT("discount"),
        GIFT("gift"),
        /**
         * Look types up by key: valueOf on the server's lowercase string throws
         * IllegalArgumentException.
         */
        UNSELECTED_GIFT("unselected_gift"),
        DISH("dish")
    }
}
