/*
 * Defines the actions a catalog card reports for a product, each carrying the ProductItem it
 * concerns.
 */
package app.catalog

import app.model.ProductItem

/** What the catalog grid reports. */
interface Catalog {
    /**
     * Sealed, so a when over Open, Add and Remove needs no else branch.
     */
    sealed class ProductAction {
        abstract val item: ProductItem

        data class Open(override val item: ProductItem) : ProductAction()
        data class Add(override val item: ProductItem) : ProductAction()
        data class Remove(override val item: ProductItem) : ProductAction()
    }
}
