package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * The cart (client: remote.CartRemoteSource). Carts are kept by token (header X-Cart-Token); a
 * call without one works on the cart its device used last, or on a new cart with a new id. Every
 * answer is computed from the lines and the choices: quantities against the restaurant's stock,
 * the sum, the discounts data.json's "cart" offers (coupons, promo codes, compensations, bonuses),
 * additionals, gifts, and the city's delivery price up to its free-delivery sum; each answer
 * also names the additionals and compensations offered, the bonuses that may be spent and those
 * the order earns (the bonus program's first level). Dishes the
 * restaurant has none of (or that the delivery type does not offer) are the stop list: strategy
 * "remove" drops them, "check" reports them, "fail" refuses with them (409). A refused argument
 * answers 422. A line is priced with the add-ons and combo components it holds and keeps its
 * comments (answered as its options). Orders are kept in State.orders and published on the orders feed.
 */
object CartRoutes : Area {
    class Line(val id: Int = 0, var quantity: Double = 0.0, val modifiers: List<JsonObject>? = null, val comments: List<Int>? = null)

    class Cart(val id: Int = 0) {
        var lines = mutableListOf<Line>()
        var cityId: Int? = null
        var deliveryType: String? = null
        var departmentId: Int? = null
        var address: JsonObject? = null
        var couponId: Int? = null
        var promoCode: String? = null
        var bonuses = 0
        var compensations = listOf<Int>()
        var additionals = mutableMapOf<String, Int>()
        var gifts = listOf<JsonObject>()
        var deliveryTime: String? = null
    }

    private class Refused(val code: Int, message: String, val body: Map<String, Any?>? = null) : Exception(message)

    private const val NOT_IN_STOCK = "Нет в наличии"

    override fun register(router: Router, backend: Backend) {
        val state = backend.state
        fun change(method: String, path: String, block: (Call, Cart) -> Unit) = router.on(method, path) { call ->
            answer { cartFor(state, call).also { block(call, it) }.let { save(state, it); Json.ok(view(state, it)) } }
        }

        change("GET", "cart") { _, _ -> }
        change("POST", "cart/refresh") { call, cart ->
            val body = call.json()
            if (!body.bool("saveDelivery")) cart.apply { deliveryType = null; departmentId = null; address = null; deliveryTime = null }
            if (!body.bool("savePromo")) cart.apply { promoCode = null; couponId = null }
        }
        change("POST", "cart/address") { call, cart ->
            cart.address = (cart.address ?: JsonObject()).apply { call.json().entrySet().forEach { (k, v) -> add(k, v) } }
        }
        // Before cart/items/{id}, which would take "remove" for an id.
        change("POST", "cart/items/remove") { call, cart ->
            val ids = call.json().ints("ids")
            cart.lines.removeAll { it.id in ids }
        }
        change("POST", "cart/items/{id}") { call, cart -> add(state, cart, call.param("id").toInt(), 1.0) }
        change("DELETE", "cart/items/{id}") { call, cart ->
            val line = cart.lines.firstOrNull { it.id == call.param("id").toInt() } ?: throw Refused(422, "Этого блюда нет в корзине")
            line.quantity -= 1
            if (line.quantity <= 0) cart.lines.remove(line)
        }
        change("PUT", "cart/items") { call, cart ->
            val body = call.json()
            if (body.bool("removeAll")) cart.lines.clear()
            body.getAsJsonArray("items").map { it.asJsonObject }.forEach { entry ->
                val id = entry.get("id").asInt
                val quantity = entry.get("quantity").asDouble
                val line = cart.lines.firstOrNull { it.id == id }
                when {
                    quantity <= 0 -> cart.lines.removeAll { it.id == id }
                    line == null -> add(state, cart, id, quantity)
                    else -> line.quantity = quantity
                }
            }
        }
        change("POST", "cart/item") { call, cart ->
            val body = call.json()
            val modifiers = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
            val comments = body.ints("comments")
            val id = body.get("id").asInt
            val line = cart.lines.firstOrNull { it.id == id && it.modifiers.orEmpty() == modifiers && it.comments.orEmpty() == comments }
            val item = find(state, id)?.second ?: throw Refused(422, "Нет такого блюда")
            if (comments.any { c -> item.list("comments").none { it.get("id").asInt == c } }) throw Refused(422, "Нет такого комментария")
            if (line != null) line.quantity += body.get("quantity").asDouble
            else cart.lines.add(Line(id, body.get("quantity").asDouble, modifiers, comments))
        }
        change("POST", "cart/coupon") { call, cart ->
            cart.couponId = offered(state, "coupons", listOf(call.json().get("id").asInt)).single()
        }
        change("POST", "cart/promo") { call, cart ->
            val code = call.json().str("code")
            if (code != null && offers(state, "promoCodes").none { it.get("code").asString.equals(code, ignoreCase = true) })
                throw Refused(422, "Нет такого промокода")
            cart.promoCode = code?.uppercase()
        }
        change("POST", "cart/bonuses") { call, cart ->
            val body = call.json()
            val balance = cartData(state).get("bonusBalance").asInt
            val asked = if (body.bool("paidAllBonus")) minOf(balance, sum(state, cart).toInt()) else body.int("bonuses") ?: 0
            if (asked > balance) throw Refused(422, "Бонусов только $balance")
            cart.bonuses = asked
        }
        change("POST", "cart/compensations") { call, cart ->
            cart.compensations = offered(state, "compensations", call.json().ints("ids"))
        }
        change("POST", "cart/additionals") { call, cart ->
            call.json().entrySet().forEach { (id, count) ->
                offered(state, "additionals", listOf(id.toInt()))
                if (count.asInt <= 0) cart.additionals.remove(id) else cart.additionals[id] = count.asInt
            }
        }
        change("POST", "cart/gifts") { call, cart ->
            val available = availableGifts(state, cart)
            val gifts = com.google.gson.JsonParser.parseString(call.body).asJsonArray.map { it.asJsonObject }
            gifts.forEach { gift ->
                val offer = available.firstOrNull { it.get("id").asInt == gift.get("id").asInt } ?: throw Refused(422, "Этот подарок недоступен")
                if (gift.get("count").asInt > offer.get("maxCount").asInt) throw Refused(422, "Столько подарков нельзя")
            }
            cart.gifts = gifts
        }
        change("POST", "cart/city") { call, cart ->
            val cityId = call.json().get("cityId").asInt
            city(state, cityId) ?: throw Refused(422, "Нет такого города")
            cart.apply { this.cityId = cityId; departmentId = null; address = null }
        }

        router.post("cart/delivery") { call ->
            answer {
                val body = call.json()
                val cart = cartFor(state, call)
                body.int("cityId")?.let { city(state, it) ?: throw Refused(422, "Нет такого города"); cart.cityId = it }
                cart.deliveryType = body.str("deliveryType")
                cart.address = body.get("address")?.takeIf { it.isJsonObject }?.asJsonObject
                cart.departmentId = body.int("departmentId")
                val stopped = stopList(state, cart, body.str("stopListStrategy"))
                save(state, cart)
                Json.ok(mapOf("cart" to view(state, cart), "items" to stopped,
                    "catalog" to CatalogRoutes.catalog(state, cart.deliveryType, departmentOf(state, cart))))
            }
        }
        router.post("cart/delivery/time") { call ->
            answer {
                val body = call.json()
                val cart = cartFor(state, call).apply { deliveryTime = body.str("time") }
                val stopped = stopList(state, cart, body.str("stopListStrategy"))
                save(state, cart)
                Json.ok(mapOf("cart" to view(state, cart), "items" to stopped))
            }
        }
        router.post("cart/repeat") { call ->
            answer {
                val body = call.json()
                val order = state.orders.values.flatMap { synchronized(it) { it.toList() } }
                    .firstOrNull { it.get("id").asString == body.str("orderId") } ?: throw Refused(404, "Нет такого заказа")
                val cart = cartFor(state, call)
                if (body.bool("toReplace")) cart.lines.clear()
                order.getAsJsonArray("items").map { it.asJsonObject }.forEach { add(state, cart, it.get("id").asInt, it.get("quantity").asDouble) }
                val stopped = stopList(state, cart, body.str("stopListStrategy"))
                save(state, cart)
                Json.ok(mapOf("cart" to view(state, cart), "items" to stopped))
            }
        }
        router.post("cart/order") { call ->
            answer {
                val body = call.json()
                val cart = cartFor(state, call)
                if (cart.lines.isEmpty()) return@answer Json.ok(mapOf("isFailed" to true, "message" to "Корзина пуста", "cart" to view(state, cart)))
                stopList(state, cart, "fail")
                val order = view(state, cart)
                val id = state.orders.values.sumOf { it.size } + 5001
                val payment = body.getAsJsonObject("payment")
                order.putAll(mapOf("id" to id, "number" to "A-$id", "status" to "new", "paymentType" to payment.str("type"),
                    "change" to payment.int("change"), "comment" to body.getAsJsonObject("comment")?.str("text"),
                    "email" to body.getAsJsonObject("email")?.str("email")))
                // The orders feed knows a signed-in user by the user's hash; a guest's orders go by device.
                val hash = state.users.values.firstOrNull { call.token != null && it.str("token") == call.token }?.str("hash")
                    ?: call.deviceId.orEmpty()
                state.orders.getOrPut(hash) { java.util.Collections.synchronizedList(ArrayList()) }.add(Json.tree(order).asJsonObject)
                backend.orders.publish(hash)
                val left = Cart(cart.id).apply { cityId = cart.cityId; deliveryType = cart.deliveryType; departmentId = cart.departmentId; address = cart.address }
                save(state, left)
                val paymentUrl = if (payment.str("type") == "online") "${backend.url}pay/$id" else null
                Json.ok(mapOf("isFailed" to false, "orderId" to id, "paymentUrl" to paymentUrl, "cart" to view(state, left)))
            }
        }
    }

    private fun answer(block: () -> MockResponse): MockResponse = try {
        block()
    } catch (e: Refused) {
        Json.ok(mapOf("isSuccess" to false, "errorMessage" to e.message) + e.body.orEmpty()).setResponseCode(e.code)
    }

    fun load(json: JsonObject): Cart = Json.gson.fromJson(json, Cart::class.java)

    private fun save(state: State, cart: Cart) {
        state.carts[cart.id.toString()] = Json.tree(cart).asJsonObject
    }

    private fun cartFor(state: State, call: Call): Cart {
        val device = call.deviceId.orEmpty()
        val token = call.header("X-Cart-Token") ?: state.deviceCarts[device]
        val cart = token?.let { state.carts[it] }?.let { load(it) }
            ?: Cart(token?.toIntOrNull() ?: ((state.carts.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 1000) + 1))
        state.deviceCarts[device] = cart.id.toString()
        return cart
    }

    private fun cartData(state: State): JsonObject = state.data.json.getAsJsonObject("cart")

    private fun offers(state: State, kind: String) = cartData(state).getAsJsonArray(kind).map { it.asJsonObject }

    /** ids, once each is one of data.json's offers of this kind. */
    private fun offered(state: State, kind: String, ids: List<Int>): List<Int> = ids.onEach { id ->
        if (offers(state, kind).none { it.get("id").asInt == id }) throw Refused(422, "Нет такого предложения: $id")
    }

    private fun find(state: State, itemId: Int) = CatalogRoutes.find(state, itemId)

    private fun add(state: State, cart: Cart, id: Int, quantity: Double) {
        if (find(state, id) == null) throw Refused(422, "Нет такого блюда")
        val line = cart.lines.firstOrNull { it.id == id && it.modifiers.isNullOrEmpty() }
        if (line != null) line.quantity += quantity else cart.lines.add(Line(id, quantity))
    }

    private fun city(state: State, id: Int?) = state.data.cities.map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }

    fun departments(state: State) = state.data.cities.flatMap { it.asJsonObject.getAsJsonArray("departments") }.map { it.asJsonObject }

    /** The restaurant that serves the cart: the chosen one, else the first of its city. */
    fun departmentOf(state: State, cart: Cart): Int? =
        cart.departmentId ?: city(state, cart.cityId)?.getAsJsonArray("departments")?.firstOrNull()?.asJsonObject?.get("id")?.asInt

    /** How many of itemId the restaurant has left; null when it has no count of it. */
    fun available(state: State, departmentId: Int?, itemId: Int): Int? =
        cartData(state).getAsJsonObject("stock").getAsJsonObject(departmentId.toString())?.int(itemId.toString())

    private fun stopped(state: State, cart: Cart, id: Int) =
        available(state, departmentOf(state, cart), id) == 0 || !CatalogRoutes.offered(state, id, cart.deliveryType)

    /** Applies the stop list to the cart by the strategy; the lines of the stop list, as answered. */
    private fun stopList(state: State, cart: Cart, strategy: String?): List<Map<String, Any?>> {
        val stopped = cart.lines.filter { stopped(state, cart, it.id) }
        val items = stopped.map { line(state, cart, it) + ("reason" to NOT_IN_STOCK) }
        if (stopped.isNotEmpty() && strategy == "fail") {
            val kept = state.carts[cart.id.toString()]?.let { load(it) } ?: Cart(cart.id)
            throw Refused(409, NOT_IN_STOCK, mapOf("cart" to view(state, kept), "stopListItems" to items))
        }
        if (strategy == "remove") cart.lines.removeAll(stopped)
        return items
    }

    private fun line(state: State, cart: Cart, line: Line): Map<String, Any?> {
        val item = find(state, line.id)!!.second
        return mapOf("id" to line.id, "quantity" to line.quantity, "name" to item.str("name"), "price" to price(state, line),
            "image" to item.str("image"), "availableQuantity" to (available(state, departmentOf(state, cart), line.id) ?: 99),
            "modifiers" to line.modifiers, "options" to item.list("comments").filter { it.get("id").asInt in line.comments.orEmpty() }
                .map { mapOf("id" to it.get("id").asInt, "name" to it.str("title")) })
    }

    /** The price of one of a line: its dish's with the add-ons and combo components it holds. */
    private fun price(state: State, line: Line): Double {
        val item = find(state, line.id)!!.second
        val choices = item.list("modifiers").map { Triple(it.get("groupId").asInt, it.get("id").asInt, it.get("price").asDouble) } +
            item.list("groups").flatMap { group -> group.list("items").map { Triple(group.get("id").asInt, it.get("id").asInt, it.get("price").asDouble) } }
        return item.get("price").asDouble + line.modifiers.orEmpty().sumOf { m ->
            choices.firstOrNull { it.first == m.get("groupId").asInt && it.second == m.get("id").asInt }?.third?.times(m.get("count").asInt) ?: 0.0
        }
    }

    private fun sum(state: State, cart: Cart): Double =
        cart.lines.sumOf { price(state, it) * it.quantity } +
            cart.additionals.entries.sumOf { (id, count) -> offers(state, "additionals").first { it.get("id").asString == id }.get("price").asDouble * count }

    private fun availableGifts(state: State, cart: Cart) = offers(state, "gifts").filter { it.get("minSum").asDouble <= sum(state, cart) }

    /** The cart as the app reads it (entity.CartEntity). */
    private fun view(state: State, cart: Cart): MutableMap<String, Any?> {
        val sum = sum(state, cart)
        val amount = { kind: String, id: Int? -> offers(state, kind).firstOrNull { it.get("id").asInt == id }?.get("amount")?.asDouble ?: 0.0 }
        val percent = offers(state, "promoCodes").firstOrNull { it.get("code").asString == cart.promoCode }?.get("percent")?.asDouble ?: 0.0
        val discount = minOf(sum, amount("coupons", cart.couponId) + sum * percent / 100 +
            cart.compensations.sumOf { amount("compensations", it) } + cart.bonuses)
        val freeFrom = city(state, cart.cityId)?.get("freeDeliverySum")?.takeUnless { it.isJsonNull }?.asDouble
        val price = cartData(state).getAsJsonObject("deliveryPrice").get(cart.cityId.toString())?.asDouble ?: 0.0
        val delivery = if (cart.deliveryType == "delivery" && (freeFrom == null || sum < freeFrom)) price else 0.0
        val items = cart.lines.map { line(state, cart, it) }
        return mutableMapOf(
            "id" to cart.id, "items" to items,
            "errors" to items.filter { (it["availableQuantity"] as Int).let { a -> a > 0 && (it["quantity"] as Double) > a } }
                .map { it + ("reason" to "Осталось ${it["availableQuantity"]}") },
            "cityId" to cart.cityId, "deliveryType" to cart.deliveryType, "departmentId" to cart.departmentId, "address" to cart.address,
            "sum" to sum, "deliveryPrice" to delivery, "freeDeliveryFrom" to freeFrom, "discount" to discount,
            "total" to sum - discount + delivery, "bonuses" to cart.bonuses, "couponId" to cart.couponId, "promoCode" to cart.promoCode,
            "compensations" to cart.compensations, "additionals" to cart.additionals, "gifts" to cart.gifts,
            "availableGifts" to availableGifts(state, cart).map { gift ->
                find(state, gift.get("id").asInt)!!.second.deepCopy().apply { addProperty("price", 0.0); addProperty("name", gift.get("name").asString) }
            },
            "deliveryTime" to cart.deliveryTime,
            "additionalOffers" to offers(state, "additionals").map { offer(it, "name", "price", cart.additionals[it.get("id").asString] ?: 0) },
            "compensationOffers" to offers(state, "compensations").map { offer(it, "title", "amount", if (it.get("id").asInt in cart.compensations) 1 else 0) },
            "bonusesAvailable" to minOf(cartData(state).get("bonusBalance").asInt, sum.toInt()),
            // What the order earns at the bonus program's first level.
            "bonusesGained" to ((sum - discount) * state.data.json.getAsJsonObject("bonusProgram").getAsJsonArray("levels")
                .map { it.asJsonObject }.minBy { it.get("threshold").asInt }.get("percent").asDouble / 100).toInt()
        )
    }

    /** An offer of data.json's cart as the app reads it (model.Cart.Offer): how many of it the cart takes. */
    private fun offer(json: JsonObject, name: String, price: String, count: Int) =
        mapOf("id" to json.get("id").asInt, "name" to json.str(name), "price" to json.get(price).asDouble, "count" to count)

    private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
    private fun JsonObject.int(name: String) = value(name)?.asInt
    private fun JsonObject.str(name: String) = value(name)?.asString
    private fun JsonObject.bool(name: String) = value(name)?.asBoolean ?: false
    private fun JsonObject.ints(name: String) = value(name)?.asJsonArray?.map { it.asInt }.orEmpty()
    private fun JsonObject.list(name: String) = value(name)?.asJsonArray?.map { it.asJsonObject }.orEmpty()
}
