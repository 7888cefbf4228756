/*
 * Converts promo page DTOs into models and keeps the order of their items; a page whose item list
 * is null gets an empty one.
 */
package mapper

import model.PromoPage
import remote.InfoRemoteSource

/** Banners and promo pages of the backend. */
class BannerMapper {
    fun toPromoPage(dto: InfoRemoteSource.PromoPageDto): PromoPage =
        PromoPage(dto.id, dto.title, toPromoItems(dto.items.orEmpty()))

    fun toPromoItems(items: List<InfoRemoteSource.PromoItemDto>): List<PromoPage.PromoItem> =
        items.map { PromoPage.PromoItem(it.id, it.title, it.image, it.url) }
}
