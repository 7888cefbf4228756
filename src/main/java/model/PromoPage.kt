/*
 * A promo page and the items it shows.
 */
package model

/** A promo page (the banners of the home screen are one): its items, each leading somewhere. */
data class PromoPage(val id: Int, val title: String?, val items: List<PromoItem>) {
    /**
     * One item; url may be null, in which case it leads nowhere.
     */
    data class PromoItem(val id: Int, val title: String?, val image: String?, val url: String?)
}
