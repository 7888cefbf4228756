package config

/** A place on the map; both values are NaN when it is not known. */
data class Coordinates(val latitude: Double, val longitude: Double)
