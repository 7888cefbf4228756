/*
 * Serves the catalog from deep copies of state.data.catalog, so filling in a dish's combo
 * components never changes the stored data. The only thing these routes write is each device's
 * search history in state.searches.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The catalog (client: remote.CatalogRemoteSource) from data.json's "catalog": a restaurant's
 * dishes for a delivery type (a dish may be offered for some types only; variants a restaurant
 * has none of are left out), one dish, search with each device's history, the sorts.
 */
object CatalogRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val state = backend.state
        router.get("catalog") { call ->
            val key = call.query("department")
            val department = key?.let { state.carts[it] }?.let { CartRoutes.departmentOf(state, CartRoutes.load(it)) }
                ?: key?.toIntOrNull()?.takeIf { id -> CartRoutes.departments(state).any { it.get("id").asInt == id } }
            Json.ok(catalog(state, call.query("deliveryType"), department))
        }
        router.get("catalog/items/{id}") { call ->
            val id = call.param("id").toInt()
            val (product, item) = find(state, id) ?: return@get Json.error(404, "Нет такого блюда")
            val one = product.deepCopy().apply { add("items", JsonArray().apply { add(dish(state, item)) }) }
            Json.ok(mapOf("products" to listOf(one), "tags" to catalogData(state).get("tags")))
        }
        router.get("catalog/search") { call ->
            val query = call.query("query").orEmpty().trim()
            state.searches.getOrPut(call.deviceId.orEmpty()) { java.util.Collections.synchronizedList(ArrayList()) }.add(query)
            val found = products(state).filter { product ->
                (listOf(product) + product.getAsJsonArray("items").map { it.asJsonObject }).any {
                    it.get("name")?.asString.orEmpty().contains(query, ignoreCase = true)
                }
            }
            Json.ok(mapOf("products" to found, "tags" to catalogData(state).get("tags")))
        }
        router.get("catalog/sorts") { Json.ok(catalogData(state).get("sorts")) }
        router.post("catalog/validate") { call ->
            if (call.json().get("data")?.asString.isNullOrBlank()) Json.error(422, "Пусто") else Json.empty()
        }
        router.get("catalog/search/history") { call ->
            val history = state.searches[call.deviceId.orEmpty()].orEmpty().reversed().distinct().take(10)
            Json.ok(mapOf("text" to catalogData(state).get("searchHint")?.asString, "items" to history))
        }
    }

    private fun catalogData(state: State): JsonObject = state.data.catalog

    private fun products(state: State) = catalogData(state).getAsJsonArray("products").map { it.asJsonObject }

    /** The dish and its variant itemId. */
    fun find(state: State, itemId: Int): Pair<JsonObject, JsonObject>? = products(state).firstNotNullOfOrNull { product ->
        product.getAsJsonArray("items").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == itemId }?.let { product to it }
    }

    /** A variant as it is served: each component of its combo groups with its dish's name, description, image and weight. */
    private fun dish(state: State, item: JsonObject): JsonObject = item.deepCopy().apply {
        getAsJsonArray("groups")?.flatMap { it.asJsonObject.getAsJsonArray("items") }?.forEach { component ->
            val dish = find(state, component.asJsonObject.get("id").asInt)?.second ?: return@forEach
            listOf("name", "description", "image", "weight").forEach { component.asJsonObject.add(it, dish.get(it)) }
        }
    }

    /** Whether the dish of itemId is offered for deliveryType (every dish is, for no type). */
    fun offered(state: State, itemId: Int, deliveryType: String?): Boolean {
        val types = find(state, itemId)?.first?.getAsJsonArray("deliveryTypes") ?: return true
        return deliveryType.isNullOrEmpty() || types.any { it.asString == deliveryType }
    }

    /** The catalog of a restaurant (none: every variant) for a delivery type. */
    fun catalog(state: State, deliveryType: String?, departmentId: Int?): Map<String, Any?> {
        val products = products(state).mapNotNull { product ->
            val items = product.getAsJsonArray("items").filter {
                val id = it.asJsonObject.get("id").asInt
                offered(state, id, deliveryType) && CartRoutes.available(state, departmentId, id) != 0
            }
            if (items.isEmpty()) null else product.deepCopy().apply { add("items", JsonArray().apply { items.forEach { add(dish(state, it.asJsonObject)) } }) }
        }
        val data = catalogData(state)
        return mapOf("products" to products, "categories" to data.get("categories"), "tags" to data.get("tags"))
    }
}
