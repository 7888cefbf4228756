package app.display

/** How a product is shown in the grid. */
enum class ProductType { ITEM, BANNER_CARD }
