package model

/** An info page (agreement, policy ...): its title and text. */
data class InfoPage(val title: String, val text: String)
