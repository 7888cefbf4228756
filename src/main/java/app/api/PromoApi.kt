package app.api

import model.PromoPage
import model.Promoevent

import io.reactivex.Single

/**
 * getPromoPage yields only the page's item list; getBanners yields a whole PromoPage.
 */
interface PromoApi {

    fun getPromoPage(id: Int): Single<List<PromoPage.PromoItem>>
    fun getBanners(): Single<PromoPage>
    fun getPromoevents(): Single<List<Promoevent>>
    fun getStories(screen: String): Single<List<PromoPage.PromoItem>>
}
