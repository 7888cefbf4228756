/*
 * Keeps the most recently saved catalog in memory, together with the delivery type and department
 * key it was saved for, and answers lookups from that one snapshot. saveCatalog replaces the
 * snapshot and pushes the new list to observeCatalog subscribers. loadCatalog returns the list
 * only when both keys match, and findItem searches the items of the products in the snapshot. Work
 * is wrapped in Singles, so nothing runs until subscription.
 */
package catalog

import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import model.DeliveryMode
import model.Product
import model.ProductDetails
import model.TagItem
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.obterel.android.data.cache.AppCache

class CachedCatalogSource(private val cache: AppCache) : CatalogSource {

    /**
     * A PublishSubject gives subscribers only catalogs saved after they subscribe; the current
     * snapshot is not replayed.
     */
    private val catalogSubject: Subject<List<Product>> = PublishSubject.create<List<Product>>()

    private var tags: List<TagItem>? = null

    private var request: CatalogRequest? = null

    /**
     * Filtering runs at subscription time, so it sees the snapshot present then, not when this
     * method was called.
     */
    override fun loadCatalog(deliveryType: DeliveryMode.DeliveryType, departmentKey: String): Single<List<Product>> {
        return Single.fromCallable {
            filterCatalog(deliveryType, departmentKey)
        }
    }

    override fun findItem(itemId: Int): Single<ProductDetails> {
        return Single.create { emitItem(itemId, it) }
    }

    override fun observeCatalog(): Subject<List<Product>> = catalogSubject

    override fun saveCatalog(
        deliveryType: DeliveryMode.DeliveryType,
        departmentKey: String,
        catalogWithTags: List<Product>
    ): Single<Boolean> {
        return Single.fromCallable { storeCatalog(deliveryType, departmentKey, catalogWithTags) }
    }

    override fun getTags(): Single<List<TagItem>> {
        return Single.just(tags.orEmpty())
    }

    // Каталог отдаётся только для тех же типа доставки и отделения, с которыми он был сохранён
    private fun filterCatalog(deliveryType: DeliveryMode.DeliveryType, departmentKey: String): List<Product> {
        // For example, a catalog saved for (A, "k1") and loaded with (A, "k2") gives an empty
        // list; before any save, request is null, so the check also gives an empty list.
        if (request?.deliveryType != deliveryType || request?.departmentKey != departmentKey) {
            return emptyList()
        }

        return request?.catalogWithTags.orEmpty()
    }

    private fun emitItem(itemId: Int, singleEmitter: SingleEmitter<ProductDetails>) {
        // The search covers the items of all products; if ids repeat, the first match wins, and
        // with no snapshot the result is null.
        val foundItem = request?.catalogWithTags
            ?.flatMap { it.items }
            ?.firstOrNull { it.id == itemId }

        if (foundItem != null) {
            singleEmitter.onSuccess(foundItem)
        } else {
            singleEmitter.onError(Throwable("CatalogItem not found"))
        }
    }

    private fun storeCatalog(deliveryType: DeliveryMode.DeliveryType, departmentKey: String, catalogWithTags: List<Product>): Boolean {
        request = CatalogRequest(deliveryType, departmentKey, catalogWithTags)
        // The snapshot is stored before emitting, so subscribers that react by loading or finding
        // items already see the new catalog.
        catalogSubject.onNext(catalogWithTags)
        return true
    }

    inner class CatalogRequest(val deliveryType: DeliveryMode.DeliveryType, val departmentKey: String, val catalogWithTags: List<Product>)
}
