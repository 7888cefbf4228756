/*
 * Moxy view contract for a profile screen that shows the user, app settings, the cart count and
 * burger menu items, plus progress from ProgressView. Every method uses AddToEndSingleStrategy, so
 * a reattached view receives the last call of each.
 */
package app.view

import base.BaseView
import base.ProgressView
import model.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import menu.BurgerMenuItem
import app.settings.AppSettingsState

interface ProfileView : MvpView, BaseView, ProgressView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCartCount(count: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showUser(user: User?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSettings(settings: AppSettingsState?,
                     user: User?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showItems(items: List<BurgerMenuItem?>?)
}
