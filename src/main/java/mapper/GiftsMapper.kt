/*
 * Reduces chosen gifts to the id and count the request carries.
 */
package mapper

import model.GiftItem
import request.GiftRequest

/** The gifts chosen, as the backend takes them. */
class GiftsMapper {
    fun mapGifts(gifts: List<GiftItem>): List<GiftRequest> = gifts.map { GiftRequest(it.id, it.count) }
}
