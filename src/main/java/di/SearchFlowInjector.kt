/*
 * A graph that can fill the address search dialog; this one inject is all it offers.
 */
package di

import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog

/** The graph of a flow that opens the address search, when that flow is running. */
interface SearchFlowInjector {
    fun inject(dialog: SelectDeliverySearchDialog)
}
