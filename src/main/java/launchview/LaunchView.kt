/*
 * The launch screen's navigation commands. The interface-wide OneExecutionStateStrategy makes each
 * command run once and never replay.
 */
package launchview

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface LaunchView : MvpView {
    fun openMain()
    fun openCart()
    fun showBlocked()
    fun openOnboarding(isAuthRequired: Boolean, isBonusEnabled: Boolean)
}
