/*
 * The menu, pages, bonus program and promo pages are served from data.json as stored. Avatar ids
 * count up from 1, and banners are sent without their regions field.
 */
package backend

/**
 * Pages and promotions (client: remote.InfoRemoteSource): the side menu, info pages, the bonus
 * program, banners and promo pages of data.json; feedback is checked, an avatar gets a new id.
 */
object InfoRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val json = backend.state.data.json
        val avatars = java.util.concurrent.atomic.AtomicInteger()
        router.get("info/menu") { Json.ok(json.get("menu")) }
        router.get("info/pages/{key}/{value}") { call ->
            json.getAsJsonObject("pages").getAsJsonObject(call.param("key"))?.get(call.param("value"))
                ?.let { Json.ok(it) } ?: Json.error(404, "No such page")
        }
        router.get("info/bonus-program") { Json.ok(json.get("bonusProgram")) }
        router.post("info/feedback") { call ->
            if (call.json().get("rating").asInt in 1..5) Json.empty() else Json.error(400, "Rating is 1 to 5")
        }
        router.post("info/avatar") { call ->
            if (call.request.bodySize == 0L) Json.error(400, "No image") else Json.ok(avatars.incrementAndGet())
        }
        // The banners of a region: those that name it or name none.
        router.get("info/banners") { call ->
            val region = call.query("regionId")
            val items = json.getAsJsonArray("banners").map { it.asJsonObject }
                .filter { banner -> banner.getAsJsonArray("regions")?.any { it.asString == region } ?: true }
                .map { it.deepCopy().apply { remove("regions") } }
            Json.ok(mapOf("id" to 0, "title" to null, "items" to items))
        }
        router.get("info/promo/{id}") { call ->
            json.getAsJsonArray("promo").map { it.asJsonObject }.firstOrNull { it.get("id").asString == call.param("id") }
                ?.let { Json.ok(it) } ?: Json.error(404, "No such promo page")
        }
    }
}
