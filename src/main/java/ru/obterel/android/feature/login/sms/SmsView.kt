/*
 * Declares what the code screen can show, each with a strategy for how Moxy keeps the call for a
 * view that attaches later. AddToEndSingle keeps only the last call per tag, and OneExecution
 * keeps a call until one view has run it. Skip keeps nothing, so the call is lost while no view is
 * attached.
 */
package ru.obterel.android.feature.login.sms

import auth.AuthType
import base.BaseView
import base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The login code screen: the phone the code went to, the code, the time before another may be asked. */
interface SmsView : MvpView, BaseView, ProgressView {
    @StateStrategyType(SkipStrategy::class, tag = "updateErrors")
    fun showErrors(error: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAppWebUrl(appUrl: String?, webUrl: String?) {}

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun formatPhoneNumber(phone: String, authType: AuthType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimer(second: Int, authType: AuthType)

    @StateStrategyType(SkipStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendFlowResult(isSkipped: Boolean, loginType: AuthType)
}
