package backend

/**
 * Promo events and stories (client: remote.InfoRemoteSource): the promo events of data.json, whose
 * promoId is one of the cart's coupons and whose gifts are the cart's gift offers; the stories of
 * a screen as a promo page of its slides.
 */
object PromoRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val json = backend.state.data.json
        router.get("info/promoevents") { Json.ok(json.get("promoevents")) }
        router.get("info/stories/{screen}") { call ->
            json.getAsJsonObject("stories").get(call.param("screen"))
                ?.let { Json.ok(mapOf("id" to 0, "title" to call.param("screen"), "items" to it)) }
                ?: Json.error(404, "No such stories")
        }
    }
}
