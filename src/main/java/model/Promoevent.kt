/*
 * Describes a promo event; @Parcelize makes it and its nested types Parcelable from their
 * constructor properties, so an event can be passed whole in a Bundle or an Intent.
 */
package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promo event of the backend (info/promoevents): what it gives is told by dishPart.type, one of
 * PromoEventCard.DiscountType's keys; the gifts to choose from are in giftPart, at most
 * giftPart.maxQuantity of them in all.
 */
@Parcelize
data class Promoevent(
    val promoId: Int,
    val title: String?,
    val description: String?,
    val dishPart: DishPart?,
    val giftPart: GiftPart?
) : Parcelable {

    /**
     * The dishes the event applies to, with a footer text; type and items may both be null.
     */
    @Parcelize
    data class DishPart(val type: String?, val items: List<Item>?, val footer: String?) : Parcelable

    /**
     * items is nullable, so a reader has to handle null as well as an empty list.
     */
    @Parcelize
    data class GiftPart(val items: List<Item>?, val maxQuantity: Int) : Parcelable

    /** A dish or a gift; count is how many are chosen, maxQuantity how many may be. */
    @Parcelize
    data class Item(val id: Int, val name: String?, val photo: String?, val count: Int, val maxQuantity: Int) : Parcelable
}
