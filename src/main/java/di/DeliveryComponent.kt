/*
 * Declares the four catalog screens a delivery component can fill. DaggerDeliveryComponent
 * implements it, and Kotlin picks the overload by the argument's static type.
 */
package di

import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchDishDialog
import ru.obterel.android.feature.catalog.screens.item.CatalogItemDialog
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialog

/** The catalog's screens that take their presenters and navigation from a component. */
interface DeliveryComponent {
    fun inject(fragment: SelectorOfComboMenuItemsFragment)
    fun inject(dialog: TagsDialog)
    fun inject(dialog: SearchDishDialog)
    fun inject(dialog: CatalogItemDialog)
}
