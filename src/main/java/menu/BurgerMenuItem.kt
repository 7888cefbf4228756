package menu

/** An entry of the side menu: a title and the page it opens. */
data class BurgerMenuItem(val title: String, val url: String)
