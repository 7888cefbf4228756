/*
 * Declares the catalog contract. Products, sort and category tags are exposed as Subjects that
 * callers can both observe and push to. Lookups for products, categories, search and sorting
 * return Single results.
 */
package app.api

import model.DeliveryMode
import model.Category
import model.ProductDetails
import model.Product
import model.SearchResult
import model.Sort
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Completable
import io.reactivex.Single

interface CatalogApi {

    fun productsState(): Subject<List<Product>>
    fun getProductsByDepartment(deliveryType: DeliveryMode.DeliveryType, departmentKey: String): Single<List<Product>>
    fun sortState(): Subject<Sort>
    /**
     * Each of the map's values may be null.
     */
    fun categoryTagsState(): BehaviorSubject<Map<Int, Int?>>
    fun getCategories(): Single<List<Category>>
    fun getSelectedSort(): Single<Sort>
    fun getProduct(itemId: Int): Single<ProductDetails>
    /**
     * search is nullable, unlike the String keys used by the department calls.
     */
    fun searchProducts(search: String?): Single<SearchResult>
    /**
     * departmentKey is nullable here, while getProductsByDepartment needs a non-null key.
     */
    fun getDepartmentProducts(deliveryType: DeliveryMode.DeliveryType, departmentKey: String?): Single<List<Product>>
    /**
     * The returned Completable itself is nullable, so callers must handle null before subscribing.
     */
    fun setCategoryTag(categoryId: Int, tagId: Int?): Completable?
    fun loadProduct(itemId: Int): Single<ProductDetails>
    fun getSort(): Single<List<Sort>>
    fun setSort(sort: Sort): Single<Boolean>
}
