/*
 * Holds what the catalog screens chose and the categories from the last load.
 */
package catalog

import io.reactivex.subjects.BehaviorSubject
import model.Category
import model.Sort

/**
 * What the catalog screens chose and the last catalog loaded: the sort, the tag picked in each
 * category (by category id; null for none), and the categories.
 */
class CatalogState {
    /**
     * Has no initial value, so value is null until a sort is emitted.
     */
    val sort: BehaviorSubject<Sort> = BehaviorSubject.create()
    /**
     * Starts as an empty map, so subscribers get a value at once.
     */
    val categoryTags: BehaviorSubject<Map<Int, Int?>> = BehaviorSubject.createDefault(emptyMap())
    var categories: List<Category> = emptyList()
}
