package adapter

/** The view types of the catalog grid, by ordinal. */
enum class ItemViewType { ITEM, BANNER_CARD }
