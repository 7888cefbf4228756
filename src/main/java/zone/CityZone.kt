package zone

/** A delivery zone of a city: the polygon of (latitude, longitude) points it covers. */
data class CityZone(val cityId: Int, val name: String, val points: List<Pair<Double, Double>>)
