/*
 * Creates one CachedCatalogSource lazily on the first request; later calls share it and its
 * snapshot.
 */
package catalog

import ru.obterel.android.data.cache.AppCache

class CatalogProvider(private val cache: AppCache) {

    private val lazySource: CatalogSource by lazy {
        CachedCatalogSource(cache)
    }

    fun getSource(): CatalogSource = lazySource
}
