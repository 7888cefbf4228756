/*
 * Commands the login presenter sends to its view through Moxy, which records them in a view state
 * and replays them according to each command's strategy.
 */
package loginui

import auth.AuthType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The login screen: phone, login types, terms; next opens the code screen. */
interface LoginFromCartView : MvpView {
    /**
     * AddToEndSingleStrategy keeps only the latest call of the command and replays it to a view
     * that attaches later, for example after recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisible(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBannerVisible(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoginEnabled(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoginTypes(types: List<AuthType>)

    /**
     * OneExecutionStateStrategy runs the command once and does not replay it, so a recreated view
     * neither deselects again nor reopens the code screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deselectLoginType(unselectedType: AuthType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSmsCode(phone: String, type: AuthType)
}
