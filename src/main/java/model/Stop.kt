package model

/** An info page (agreement, policy ...): its title and text. */
data class Stop(val title: String, val text: String)
