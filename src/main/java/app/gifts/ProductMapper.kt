/*
 * Turns promo items into row models, either deriving the button flags from counts or taking the
 * flags as given.
 */
package app.gifts

import model.Promoevent

internal fun Promoevent.Item.fromItemWithCounts(productTotalCount: Int, maxQuantity: Int): ProductAdapterEntity =
    this.buildWithCounts(productTotalCount, maxQuantity)

internal fun Promoevent.Item.fromItemWithFlags(incrementEnabled: Boolean, decrementEnabled: Boolean): ProductAdapterEntity =
    this.buildWithFlags(incrementEnabled, decrementEnabled)

private fun Promoevent.Item.buildWithCounts(productTotalCount: Int, maxQuantity: Int): ProductAdapterEntity =
    ProductAdapterEntity(
        id = this.id,
        name = this.name.orEmpty(),
        photo = this.photo.orEmpty(),
        count = this.count,
        maxQuantity = this.maxQuantity,
        incrementEnabled = this.count != this.maxQuantity && productTotalCount != maxQuantity,
        decrementEnabled = this.count > 0
    )

private fun Promoevent.Item.buildWithFlags(incrementEnabled: Boolean, decrementEnabled: Boolean): ProductAdapterEntity =
    ProductAdapterEntity(
        id = this.id,
        name = this.name.orEmpty(),
        photo = this.photo.orEmpty(),
        count = this.count,
        maxQuantity = this.maxQuantity,
        incrementEnabled = incrementEnabled,
        decrementEnabled = decrementEnabled
    )
