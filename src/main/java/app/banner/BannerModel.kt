package app.banner

/** A banner of the home screen: its picture and the promo page it leads to. */
data class BannerModel(val imageUrl: String, val pageId: Int)
