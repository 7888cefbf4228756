/*
 * Orders are found in State.orders by the caller's hash and are listed newest first. details works
 * on a deep copy, so only tips, score, cancel and pay/{id} change stored orders, and all of these
 * except tips publish the owner's hash on backend.orders. Gifts become lines with price 0 and
 * isGift true. Components number the parts of a dish's description as itemId * 100 + position, so
 * item 12 described as "rice, salmon" gives 1201 and 1202. pay/{id} searches the orders of every
 * hash, not only the caller's.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * The user's orders (client: remote.OrdersRemoteSource), computed from State.orders: the orders
 * of the caller's hash (a signed-in user's, else the device's, as CartRoutes files them). Details
 * put the gifts among the lines (isGift), name the additionals and split each dish's description
 * into the components a rating asks about. Scores, cancelling and tips change the stored order and
 * are published on the orders feed. An order is payable online until it is paid (its payment page,
 * pay/{id}, was opened) or cancelled.
 */
object OrderRoutes : Area {
    private const val DELIVERED = "delivered"
    private const val CANCELLED = "cancelled"

    /** The extra questions of a rating. */
    private val QUESTIONS = listOf("Курьер", "Упаковка", "Скорость").mapIndexed { i, title -> mapOf("id" to i + 1, "title" to title) }

    override fun register(router: Router, backend: Backend) {
        val state = backend.state
        fun hash(call: Call) = state.users.values.firstOrNull { call.token != null && it.str("token") == call.token }?.str("hash")
            ?: call.deviceId.orEmpty()
        fun orders(call: Call) = state.orders[hash(call)]?.let { synchronized(it) { it.toList() } }.orEmpty()
        fun active(order: JsonObject) = order.str("status") != DELIVERED && order.str("status") != CANCELLED
        fun order(call: Call) = orders(call).firstOrNull { it.get("id").asString == call.param("id") }
        fun missing() = Json.error(404, "Нет такого заказа")

        router.get("orders/current") { call ->
            orders(call).lastOrNull { active(it) }?.let { Json.ok(details(state, it, false, false)) } ?: Json.error(404, "Нет текущего заказа")
        }
        router.get("orders/active") { call -> Json.ok(orders(call).any { active(it) }) }
        router.get("orders/score") { call ->
            val waiting = orders(call).lastOrNull { it.str("status") == DELIVERED && it.value("score") == null }
            Json.ok(mapOf("orderId" to waiting?.get("id")?.asInt, "additionalScores" to QUESTIONS))
        }
        router.get("orders/zone") { call ->
            val lat = call.query("lat")!!.toDouble()
            val lng = call.query("lng")!!.toDouble()
            Json.ok(state.data.json.getAsJsonArray("zones").any { zone ->
                inside(zone.asJsonObject.getAsJsonArray("points").map { it.asJsonArray[0].asDouble to it.asJsonArray[1].asDouble }, lat, lng)
            })
        }
        // The feed's address checks out when it is the one a user was given, with that user's hash.
        router.post("orders/socket") { call ->
            val body = call.json()
            Json.ok(body.str("url") != null && state.users.values.any { it.str("socketUrl") == body.str("url") && it.str("hash") == body.str("hash") })
        }
        router.get("orders") { call ->
            val all = orders(call).reversed()
            val offset = call.query("offset")?.toInt() ?: 0
            val count = call.query("count")?.toInt() ?: all.size
            Json.ok(mapOf("orders" to all.drop(offset).take(count).map { details(state, it, false, false) }, "total" to all.size))
        }
        router.get("orders/{id}") { call ->
            order(call)?.let { Json.ok(details(state, it, call.query("components") == "true", call.query("additionals") == "true")) } ?: missing()
        }
        router.get("orders/{id}/tips") { call ->
            val order = order(call) ?: return@get missing()
            order.value("tips")?.let { Json.ok(it) } ?: Json.error(404, "Чаевых не было")
        }
        router.post("orders/{id}/tips") { call ->
            val body = call.json()
            val order = order(call) ?: return@post missing()
            val amount = body.get("amount").asInt
            val refusal = when {
                body.str("token").isNullOrBlank() -> "Карта не подтверждена"
                amount <= 0 -> "Сумма должна быть больше нуля"
                else -> null
            }
            if (refusal == null) order.add("tips", Json.tree(mapOf("orderId" to order.get("id").asInt, "amount" to amount,
                "cardMask" to body.getAsJsonObject("card").str("maskedNumber"), "date" to Date())))
            Json.ok(mapOf("isSuccess" to (refusal == null), "message" to refusal))
        }
        router.post("orders/{id}/score") { call ->
            val body = call.json()
            val order = order(call) ?: return@post missing()
            val score = body.getAsJsonObject("score")
            when {
                score == null || score.get("score").asInt !in 1..5 -> Json.error(422, "Оценка от 1 до 5")
                body.getAsJsonArray("items").any { it.asJsonObject.get("score").asInt !in 0..5 } -> Json.error(422, "Оценка блюда от 0 до 5")
                order.str("status") != DELIVERED -> Json.error(409, "Оценить можно доставленный заказ")
                else -> {
                    order.add("score", score)
                    order.add("itemScores", body.getAsJsonArray("items"))
                    backend.orders.publish(hash(call))
                    Json.ok(details(state, order, false, true))
                }
            }
        }
        // The online payment page an order's paymentUrl names (CartRoutes): opening it pays the order.
        router.get("pay/{id}") { call ->
            val (hash, order) = state.orders.entries.flatMap { (hash, list) -> synchronized(list) { list.map { hash to it } } }
                .firstOrNull { it.second.get("id").asString == call.param("id") } ?: return@get missing()
            order.addProperty("paid", true)
            backend.orders.publish(hash)
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<p>Заказ ${order.str("number")} оплачен</p>")
        }
        router.post("orders/{id}/cancel") { call ->
            val body = call.json()
            val order = order(call) ?: return@post missing()
            when {
                order.str("status") != "new" -> Json.error(409, "Заказ уже готовится")
                body.value("confirm")?.asBoolean != true -> Json.ok(false)
                else -> {
                    order.addProperty("status", CANCELLED)
                    order.addProperty("cancelReason", body.str("reason"))
                    backend.orders.publish(hash(call))
                    Json.ok(true)
                }
            }
        }
    }

    /** The order as the app reads it (eb.Order): gifts among the lines, components and additionals if asked for. */
    fun details(state: State, order: JsonObject, components: Boolean, additionals: Boolean): JsonObject = order.deepCopy().apply {
        val items = JsonArray()
        getAsJsonArray("items")?.forEach { line ->
            items.add(line.asJsonObject.deepCopy().apply {
                addProperty("isGift", false)
                if (components) add("components", Json.tree(components(state, get("id").asInt)))
            })
        }
        getAsJsonArray("gifts")?.forEach { gift ->
            val id = gift.asJsonObject.get("id").asInt
            val item = CatalogRoutes.find(state, id)?.second
            items.add(Json.tree(mapOf("id" to id, "quantity" to gift.asJsonObject.get("count").asDouble, "name" to item?.str("name"),
                "price" to 0.0, "image" to item?.str("image"), "isGift" to true)))
        }
        add("items", items)
        remove("gifts")
        if (additionals) {
            val offers = state.data.json.getAsJsonObject("cart").getAsJsonArray("additionals").map { it.asJsonObject }
            add("additionalProducts", Json.tree(getAsJsonObject("additionals")?.entrySet().orEmpty().map { (id, count) ->
                val offer = offers.first { it.get("id").asString == id }
                mapOf("id" to id.toInt(), "name" to offer.str("name"), "price" to offer.get("price").asDouble, "count" to count.asInt)
            }))
        }
        remove("additionals")
        addProperty("isPayable", payable(order))
    }

    /** Whether the order can still be paid online: not paid (its payment page opened) and not cancelled. */
    fun payable(order: JsonObject) =
        order.str("paymentType") == "online" && order.value("paid")?.asBoolean != true && order.str("status") != CANCELLED

    /** What a dish is made of, as its description lists it. */
    private fun components(state: State, itemId: Int) = CatalogRoutes.find(state, itemId)?.second?.str("description")
        ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
        ?.mapIndexed { i, title -> mapOf("id" to itemId * 100 + i + 1, "title" to title) }.orEmpty()

    private fun inside(polygon: List<Pair<Double, Double>>, lat: Double, lng: Double): Boolean {
        var inside = false
        polygon.indices.forEach { i ->
            val (lat1, lng1) = polygon[i]
            val (lat2, lng2) = polygon[(i + 1) % polygon.size]
            if ((lng1 > lng) != (lng2 > lng) && lat < (lat2 - lat1) * (lng - lng1) / (lng2 - lng1) + lat1) inside = !inside
        }
        return inside
    }

    private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
    private fun JsonObject.str(name: String) = value(name)?.asString
}
