/*
 * Hands Moxy a new SmsViewState for SmsCodePresenter on each getViewState call.
 */
package ru.obterel.android.feature.login.sms

import app.login.sms.SmsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SmsCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SmsViewState()
}
