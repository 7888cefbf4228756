/*
 * Serves the catalog from two places: the backend, through CatalogRemoteSource and the mappers,
 * and the local source, which each fetched department catalog is written to before it is returned.
 * The chosen sort and the category tags live in CatalogState subjects, so a change reaches every
 * observer and every later call.
 */
package repository

import app.api.CatalogApi
import catalog.CatalogItemMapper
import catalog.CatalogMapper
import catalog.CatalogProvider
import catalog.CatalogState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import model.Category
import model.DeliveryMode
import model.Product
import model.ProductDetails
import model.SearchResult
import model.Sort
import remote.CatalogRemoteSource
import ru.obterel.android.data.cache.AppCache

/**
 * The catalog: a restaurant's dishes from the backend, kept in the local catalog so a dish can be
 * found again without the network; the sort and the tag picked in each category.
 */
class CatalogRepositoryImpl(
    localStorage: CatalogProvider,
    private val itemMapper: CatalogItemMapper,
    private val state: CatalogState,
    private val mapper: CatalogMapper,
    private val remote: CatalogRemoteSource,
    private val cache: AppCache
) : CatalogApi {

    private val local = localStorage.getSource()

    override fun productsState(): Subject<List<Product>> = local.observeCatalog()

    /** The kept catalog when it is the one asked for, else the backend's. */
    override fun getProductsByDepartment(deliveryType: DeliveryMode.DeliveryType, departmentKey: String): Single<List<Product>> =
        local.loadCatalog(deliveryType, departmentKey).flatMap {
            // When nothing is kept, the backend fetch runs, and it also saves what it gets. Only
            // the kept list is sorted here, by the current sort, which may be null.
            if (it.isEmpty()) getDepartmentProducts(deliveryType, departmentKey)
            else Single.just(mapper.sort(it, state.sort.value))
        }

    override fun sortState(): Subject<Sort> = state.sort

    override fun categoryTagsState(): BehaviorSubject<Map<Int, Int?>> = state.categoryTags

    /** The categories of the catalog of the cart's delivery type and restaurant. */
    override fun getCategories(): Single<List<Category>> =
        getDepartmentProducts(DeliveryMode.DeliveryType.of(cache.deliveryType), cache.cartToken()).map { state.categories }

    /** The chosen sort, or the backend's first. */
    override fun getSelectedSort(): Single<Sort> =
        state.sort.value?.let { Single.just(it) } ?: getSort().map { it.first() }

    override fun getProduct(itemId: Int): Single<ProductDetails> = local.findItem(itemId)

    override fun searchProducts(search: String?): Single<SearchResult> = remote.search(search)
        .map { found -> SearchResult(mapper.mapProducts(found.products, found.tags).flatMap { it.items }) }

    /**
     * A null departmentKey sends no department parameter but is saved under an empty key, so null
     * and empty share one local entry; a failed save fails the whole call.
     */
    override fun getDepartmentProducts(deliveryType: DeliveryMode.DeliveryType, departmentKey: String?): Single<List<Product>> =
        remote.getCatalog(deliveryType.code, departmentKey)
            .map { mapper.mapCatalog(it.products, it.categories, it.tags.orEmpty()) }
            .flatMap { products -> local.saveCatalog(deliveryType, departmentKey.orEmpty(), products).map { products } }

    override fun setCategoryTag(categoryId: Int, tagId: Int?): Completable = Completable.fromAction {
        // Each call builds a new map: a repeated categoryId replaces its old tag, and a subject
        // with no value yet counts as empty.
        state.categoryTags.onNext(state.categoryTags.value.orEmpty() + (categoryId to tagId))
    }

    override fun loadProduct(itemId: Int): Single<ProductDetails> = remote.getItem(itemId).map { found ->
        val tags = found.tags.orEmpty().associate { it.id to itemMapper.toTag(it) }
        // If no variant of the returned dishes has id itemId, first throws NoSuchElementException
        // and the Single fails; with duplicate tag ids, associate keeps the last.
        found.products.flatMap { itemMapper.toProduct(it, tags).items }.first { it.id == itemId }
    }

    override fun getSort(): Single<List<Sort>> = remote.getSorts().map { mapper.mapSorts(it) }

    /**
     * fromCallable runs the emission only at subscription, so the sort changes once per subscribe
     * and never on the bare call.
     */
    override fun setSort(sort: Sort): Single<Boolean> = Single.fromCallable {
        state.sort.onNext(sort)
        true
    }
}
