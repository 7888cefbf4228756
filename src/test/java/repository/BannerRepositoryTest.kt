/*
 * Checks the banner repository built by Graph against a local Backend: the banners follow the city
 * id kept in the shared AppCache, and promo pages are fetched by banner id.
 */
package repository

import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {
    private val backend = Backend().apply { start() }
    private val graph = Graph(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun bannersOfTheCityAndPromoPages() {
        graph.appCache.get().setCityId(2)
        val repository = graph.bannerRepository()
        assertEquals(listOf(2), repository.getBanners().blockingGet().items.map { it.id })
        // The same repository reads the city id again on this call, so switching AppCache from
        // city 2 to city 1 turns the single banner into two.
        graph.appCache.get().setCityId(1)
        assertEquals(listOf(1, 2), repository.getBanners().blockingGet().items.map { it.id })
        assertEquals(listOf("Чизбургер", "Двойной бургер"), repository.getPromoPage(1).blockingGet().map { it.title })
        assertEquals(emptyList<Any>(), repository.getPromoPage(2).blockingGet())
    }
}
