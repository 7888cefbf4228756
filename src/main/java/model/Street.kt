package model

/** A street of a city that delivery reaches, by all the names it goes by. */
data class Street(val id: Int, val names: List<String>)
