/*
 * Moxy view contract for a checkout dialog that shows cart items alone, with a message, or with a
 * confirmation prompt, and can flag navigation to the menu. Each method keeps only its latest call
 * for replay.
 */
package app.view

import base.BaseView
import base.ProgressView
import model.CartItem
import data.Message
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CheckoutDialogView : ProgressView, MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemsWithMessage(items: List<CartItem>,
                             mes: Message)

    /**
     * A reattached dialog gets the most recent confirmation title and button texts, because
     * earlier calls are dropped from the queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirmation(items: List<CartItem>,
                         title: String,
                         okText: String,
                         cancelText: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNavigateToMenu(isNavigateToMenu: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemsList(items: List<CartItem>)
}
