/*
 * Loads promo content from the remote source and converts the responses to domain models through
 * the mapper. Banners are requested for the region and store ids read from the cache. The latest
 * banner page is kept in memory and pushed to a subject. Promo pages and stories become lists of
 * promo items, and promo events are passed through unchanged.
 */
package app.cart.repository

import io.reactivex.subjects.PublishSubject
import app.api.PromoApi
import io.reactivex.Single
import mapper.BannerMapper
import model.PromoPage
import model.Promoevent
import remote.InfoRemoteSource as InfoRemoteDataSource
import ru.obterel.android.data.cache.AppCache

class BannerRepository(
    private val infoRemoteDataSource: InfoRemoteDataSource,
    private val mapper: BannerMapper,
    private val cache: AppCache,
) : PromoApi {
    private var currentBanners: PromoPage? = null
    private val bannersSubject = PublishSubject.create<PromoPage>()
    private val shouldFetch = !cache.isCached()

    /**
     * Each call reads the region and store ids from the cache again. On success, the mapped page
     * replaces currentBanners and goes to bannersSubject, which reaches only subscribers present
     * at that moment.
     */
    override fun getBanners(): Single<PromoPage> =
        infoRemoteDataSource.fetchBanners(cache.getRegionId(), cache.getStoreId())
            .map { mapper.toPromoPage(it) }
            .doOnSuccess {
                currentBanners = it
                bannersSubject.onNext(it)
            }

    /**
     * A null items list becomes an empty list, so the mapper always gets a list.
     */
    override fun getPromoPage(id: Int): Single<List<PromoPage.PromoItem>> =
        infoRemoteDataSource.getPromoPage(id)
            .map { it.items ?: emptyList() }
            .map { mapper.toPromoItems(it) }

    override fun getPromoevents(): Single<List<Promoevent>> = infoRemoteDataSource.getPromoevents()

    /** The slides of a screen's stories, as the items of a promo page. */
    override fun getStories(screen: String): Single<List<PromoPage.PromoItem>> =
        infoRemoteDataSource.getStories(screen).map { mapper.toPromoItems(it.items.orEmpty()) }
}
