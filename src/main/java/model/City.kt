package model

/** A city: its names (the first is its own, the rest its districts) and its restaurants. */
data class City(val id: Int, val names: List<String>, val departments: List<Department>)
