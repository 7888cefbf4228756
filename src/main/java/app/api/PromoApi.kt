package app.api

import model.PromoPage

import io.reactivex.Single

/**
 * getPromoPage yields only the page's item list; getCart yields a whole PromoPage.
 */
interface PromoApi {

    fun getPromoPage(id: Int): Single<List<PromoPage.PromoItem>>
    fun getCart(): Single<PromoPage>
}
