/*
 * Drives the cart's login screen. It loads the login types into the view and keeps the typed
 * digits, the terms box and the chosen type, recomputing after each change whether login is
 * enabled. Next sends a code request for the full number and, on success, has the view open the
 * code screen. A failure of either call shows the banner, which close hides. Both use cases report
 * through callbacks and are cancelled in onDestroy.
 */
package ru.obterel.android.feature.login

import app.usecase.GetLoginTypes
import app.usecase.SendAuthCode
import auth.AuthSession
import auth.AuthType
import callback.ResultCallback
import loginui.LoginFromCartView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * The login screen: login is possible once the phone has all its digits, the terms are accepted
 * and a login type is chosen; next opens a login session for the phone and then the code screen.
 */
@InjectViewState
class LoginFromCartPresenter(
    private val getLoginTypes: GetLoginTypes,
    private val sendAuthCode: SendAuthCode
) : BasePresenter<LoginFromCartView>() {
    /** The digits after the country code. */
    private var phone = ""
    /** The terms check box starts checked. */
    private var isPrivacyChecked = true
    /**
     * Null until the user picks a type, which keeps login disabled.
     */
    private var loginType: AuthType? = null

    override fun onFirstViewAttach() {
        // Runs before the types load, so login starts disabled because the phone is still empty.
        updateLogin()
        getLoginTypes.execute(object : ResultCallback<List<AuthType>> {
            override fun onSuccess(result: List<AuthType>) = viewState.showLoginTypes(result)

            override fun onError(e: Throwable) = viewState.setBannerVisible(true)
        }, null)
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone
        updateLogin()
    }

    fun onPrivacyCheckedChanged(isChecked: Boolean) {
        isPrivacyChecked = isChecked
        updateLogin()
    }

    fun onLoginTypeSelected(type: AuthType) {
        // Only a different previous type is deselected; picking the same one again leaves it
        // selected.
        loginType?.takeIf { it != type }?.let { viewState.deselectLoginType(it) }
        loginType = type
        updateLogin()
    }

    fun onNextClick() {
        val type = loginType ?: return
        // Country code plus digits: "9001234567" becomes "+79001234567".
        val number = COUNTRY_CODE + phone
        viewState.setProgressVisible(true)
        sendAuthCode.execute(object : ResultCallback<AuthSession> {
            override fun onSuccess(result: AuthSession) {
                viewState.setProgressVisible(false)
                viewState.openSmsCode(number, type)
            }

            override fun onError(e: Throwable) {
                viewState.setProgressVisible(false)
                viewState.setBannerVisible(true)
            }
        }, SendAuthCode.Params(number, type))
    }

    fun onCloseClick() = viewState.setBannerVisible(false)

    /**
     * Nine digits keep login off even with the box checked and a type chosen; the tenth digit
     * turns it on.
     */
    private fun updateLogin() =
        viewState.setLoginEnabled(phone.length == PHONE_DIGITS && isPrivacyChecked && loginType != null)

    override fun onDestroy() {
        getLoginTypes.cancel()
        sendAuthCode.cancel()
    }

    private companion object {
        const val COUNTRY_CODE = "+7"
        const val PHONE_DIGITS = 10
    }
}
