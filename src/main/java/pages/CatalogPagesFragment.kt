/*
 * Loads promo pages one after another and flattens their items into one story list. When the
 * stories end, it moves a parent BannerPagerFragment on, or else falls back to the base behaviour.
 */
package pages

import androidx.core.os.bundleOf
import app.api.PromoApi
import io.reactivex.Single
import model.PromoPage
import ru.obterel.android.feature.catalog.stories.BannerPagerFragment
import stories.StoriesFragment

/**
 * Promo pages as stories: the items of each page in turn, from pageId on through pageIdArray (or
 * of pageId alone). In a BannerPagerFragment the end of the pages turns the pager to its next page.
 */
class CatalogPagesFragment : StoriesFragment() {

    override fun loadStories(promoApi: PromoApi): Single<List<PromoPage.PromoItem>> {
        val pageId = requireArguments().get(ARG_PAGE_ID) as Int?
        val ids = requireArguments().getIntArray(ARG_PAGE_ID_ARRAY)?.toList() ?: listOfNotNull(pageId)
        // Starts from pageId's place in the list. An absent or null pageId gives indexOf -1, which
        // is coerced to 0, so every page loads. For example, ids [4, 7, 9] with pageId 7 fetch 7
        // and 9. With neither argument the list is empty.
        val pages = ids.drop(ids.indexOf(pageId).coerceAtLeast(0)).map { promoApi.getPromoPage(it) }
        // concat subscribes to the pages in turn, so items keep page order and one failed page
        // fails the whole list.
        return Single.concat(pages).toList().map { it.flatten() }
    }

    override fun onStoriesEnd() {
        (parentFragment as? BannerPagerFragment)?.next() ?: super.onStoriesEnd()
    }

    companion object {
        private const val ARG_PAGE_ID = "page_id"
        private const val ARG_PAGE_ID_ARRAY = "page_id_array"

        fun newInstance(pageId: Int?, pageIdArray: IntArray?) = CatalogPagesFragment().apply {
            arguments = bundleOf(ARG_PAGE_ID to pageId, ARG_PAGE_ID_ARRAY to pageIdArray)
        }
    }
}
