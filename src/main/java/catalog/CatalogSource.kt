package catalog

import io.reactivex.subjects.Subject
import model.DeliveryMode
import model.Product
import model.ProductDetails
import model.TagItem
import io.reactivex.Single

/**
 * Источник данных каталога. Хранит последний сохранённый каталог для типа доставки и отделения,
 * подписчики observeCatalog() получают каталог при каждом сохранении.
 */
interface CatalogSource {
    /**
     * Yields an empty list unless both arguments match those of the last save.
     */
    fun loadCatalog(deliveryType: DeliveryMode.DeliveryType, departmentKey: String): Single<List<Product>>
    fun findItem(itemId: Int): Single<ProductDetails>
    fun observeCatalog(): Subject<List<Product>>
    /**
     * Replaces any previously stored catalog and notifies observeCatalog subscribers.
     */
    fun saveCatalog(
        deliveryType: DeliveryMode.DeliveryType,
        departmentKey: String,
        catalogWithTags: List<Product>
    ): Single<Boolean>
    fun getTags(): Single<List<TagItem>>
}
