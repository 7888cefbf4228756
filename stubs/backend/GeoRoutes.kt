/*
 * Cities, streets and zones come from data.json, and distanceKm is the haversine distance on a
 * 6371 km sphere. priceTime measures from the nearest restaurant of any city, so 2 km gives a
 * price of 99 + 60 = 159 and 20 + 6 = 26 minutes. geo/address takes the nearest street only when
 * it lies within 5 km, and a zone holds a point by ray casting over its (lat, lng) pairs.
 */
package backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Geography (client: remote.GeoRemoteSource): the cities of data.json with their restaurants and
 * delivery zones, their streets, address suggestions and lookups, a courier's price and time,
 * which grow with the distance from the nearest restaurant, and where the courier of an order is.
 */
object GeoRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val data = backend.state.data
        fun objects(key: String) = data.json.getAsJsonArray(key).map { it.asJsonObject }
        val cities = data.cities.map { it.asJsonObject }
        fun city(id: String?) = cities.firstOrNull { it.get("id").asString == id }
        fun streets(cityId: String?) = objects("streets").filter { cityId == null || it.get("cityId").asString == cityId }
        fun point(o: JsonObject) = Pair(o.get("lat").asDouble, o.get("lng").asDouble)
        fun address(street: JsonObject, house: String?, lat: Double, lng: Double) = mapOf(
            "street" to street.get("name").asString, "house" to house,
            "city" to city(street.get("cityId").asString)!!.get("name").asString, "lat" to lat, "lng" to lng
        )
        fun priceTime(lat: Double, lng: Double): Map<String, Int> {
            val km = cities.flatMap { it.getAsJsonArray("departments").map { d -> point(d.asJsonObject) } }
                .minOf { distanceKm(lat, lng, it.first, it.second) }
            return mapOf("price" to (99 + 30 * km).roundToInt(), "minutes" to (20 + 3 * km).roundToInt())
        }

        router.get("geo/cities") { Json.ok(mapOf("cities" to data.cities, "zones" to objects("zones"))) }
        router.get("geo/cities/{id}/streets") { call -> Json.ok(streets(call.param("id"))) }
        // "Баумана 4": the words are looked for in the street's names, a last word with a digit is the house.
        router.get("geo/search") { call ->
            val words = call.query("query").orEmpty().trim().split(Regex("\\s+"))
            val house = words.last().takeIf { it.any(Char::isDigit) }
            val name = (if (house == null) words else words.dropLast(1)).joinToString(" ").lowercase()
            val found = streets(call.query("cityId")).filter { street ->
                (listOf(street.get("name")) + (street.getAsJsonArray("oldNames")?.toList() ?: emptyList()))
                    .any { it.asString.lowercase().contains(name) }
            }
            val from = call.query("lat")?.toDouble()?.let { Pair(it, call.query("lng")!!.toDouble()) }
            Json.ok(found.sortedBy { s -> from?.let { distanceKm(it.first, it.second, point(s).first, point(s).second) } ?: 0.0 }
                .map { address(it, house, point(it).first, point(it).second) })
        }
        router.get("geo/address") { call ->
            val lat = call.query("lat")!!.toDouble()
            val lng = call.query("lng")!!.toDouble()
            val street = streets(call.query("cityId")).minByOrNull { distanceKm(lat, lng, point(it).first, point(it).second) }
                ?.takeIf { distanceKm(lat, lng, point(it).first, point(it).second) < 5 }
            val inZone = street != null && objects("zones").any {
                it.get("cityId").asString == street.get("cityId").asString &&
                    contains(it.getAsJsonArray("points").map { p -> Pair(p.asJsonArray[0].asDouble, p.asJsonArray[1].asDouble) }, lat, lng)
            }
            Json.ok(mapOf(
                "address" to street?.let { address(it, null, lat, lng) },
                "route" to if (call.query("estimatePrice") == "true") priceTime(lat, lng) else null,
                "isSuccess" to inZone,
                "message" to when { street == null -> "Адрес не найден"; !inZone -> "Адрес вне зоны доставки"; else -> null }
            ))
        }
        router.get("geo/coords") { call ->
            val city = city(call.query("cityId")) ?: return@get Json.error(404, "No such city")
            val name = call.query("street")?.lowercase()
            val street = streets(city.get("id").asString).firstOrNull { name != null && it.get("name").asString.lowercase() == name }
            val (lat, lng) = point(street ?: city)
            Json.ok(mapOf("lat" to lat, "lng" to lng))
        }
        router.get("geo/price-time") { call ->
            val lat = call.query("lat")!!.toDouble()
            val lng = call.query("lng")!!.toDouble()
            if (lat.isNaN() || lng.isNaN()) Json.error(400, "No coordinates") else Json.ok(priceTime(lat, lng))
        }
        // A courier on the way (status "delivering") is halfway from the order's restaurant (else the nearest one) to its address.
        router.get("geo/courier") { call ->
            val order = backend.state.orders.values.flatMap { synchronized(it) { it.toList() } }
                .firstOrNull { it.get("number")?.asString == call.query("number") }
            val to = order?.get("address")?.takeIf { it.isJsonObject && order.get("status")?.asString == "delivering" }?.asJsonObject
                ?.takeIf { it.has("lat") && it.has("lng") }?.let(::point) ?: return@get Json.error(404, "Курьер ещё не в пути")
            val departments = cities.flatMap { it.getAsJsonArray("departments").map { d -> d.asJsonObject } }
            val from = point(departments.firstOrNull { it.get("id").asString == order.get("departmentId")?.takeUnless { d -> d.isJsonNull }?.asString }
                ?: departments.minByOrNull { distanceKm(to.first, to.second, point(it).first, point(it).second) }!!)
            Json.ok(mapOf("lat" to (from.first + to.first) / 2, "lng" to (from.second + to.second) / 2))
        }
        // The earliest arrival is 45 minutes from now; a later wished time is kept.
        router.get("geo/delivery-time") { call ->
            val now = System.currentTimeMillis()
            val arrival = maxOf(call.query("time")?.toLong() ?: 0, now + 45 * 60_000)
            Json.ok(mapOf("minutes" to ((arrival - now) / 60_000).toInt(), "arrival" to arrival))
        }
    }

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.PI / 180
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    /** Whether the polygon of (lat, lng) points holds the point (ray casting). */
    private fun contains(polygon: List<Pair<Double, Double>>, lat: Double, lng: Double): Boolean {
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val (yi, xi) = polygon[i]
            val (yj, xj) = polygon[j]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }
}
