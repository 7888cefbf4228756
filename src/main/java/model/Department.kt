package model

/** A street of a city that delivery reaches, by all the names it goes by. */
data class Department(val id: Int, val names: List<String>)
