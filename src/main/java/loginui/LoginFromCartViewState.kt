/*
 * Stands between presenter and view: each override hands the call to CommandViewState under a key
 * equal to its method name. keep goes with the four state setters and once with the two one-shot
 * commands, matching the strategies the interface declares.
 */
package loginui

import auth.AuthType
import base.CommandViewState

/** Keeps the login screen's last progress, banner, button and types; a deselection and the code screen go once. */
class LoginFromCartViewState : CommandViewState<LoginFromCartView>(), LoginFromCartView {
    override fun setProgressVisible(value: Boolean) = keep("setProgressVisible") { it.setProgressVisible(value) }

    override fun setBannerVisible(value: Boolean) = keep("setBannerVisible") { it.setBannerVisible(value) }

    override fun setLoginEnabled(value: Boolean) = keep("setLoginEnabled") { it.setLoginEnabled(value) }

    override fun showLoginTypes(types: List<AuthType>) = keep("showLoginTypes") { it.showLoginTypes(types) }

    /**
     * The lambda captures its arguments, so the command later delivered carries the values from
     * this call.
     */
    override fun deselectLoginType(unselectedType: AuthType) =
        once("deselectLoginType") { it.deselectLoginType(unselectedType) }

    override fun openSmsCode(phone: String, type: AuthType) = once("openSmsCode") { it.openSmsCode(phone, type) }
}
