package loginui

import auth.AuthType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Keeps the login screen's last progress, banner, button and types; a deselection and the code screen go once. */
class LoginFromCartViewState : MvpViewState<LoginFromCartView>(), LoginFromCartView {
    override fun setProgressVisible(value: Boolean) = apply("setProgressVisible", KEEP) { it.setProgressVisible(value) }

    override fun setBannerVisible(value: Boolean) = apply("setBannerVisible", KEEP) { it.setBannerVisible(value) }

    override fun setLoginEnabled(value: Boolean) = apply("setLoginEnabled", KEEP) { it.setLoginEnabled(value) }

    override fun showLoginTypes(types: List<LoginType>) = apply("showLoginTypes", KEEP) { it.showLoginTypes(types) }

    override fun deselectLoginType(unselectedType: LoginType) =
        apply("deselectLoginType", ONCE) { it.deselectLoginType(unselectedType) }

    override fun openSmsCode(phone: String, type: AuthType) = apply("openSmsCode", ONCE) { it.openSmsCode(phone, type) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (LoginFromCartView) -> Unit) {
        val command = object : ViewCommand<LoginFromCartView>(tag, strategy) {
            override fun apply(view: LoginFromCartView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }

    private companion object {
        val KEEP = AddToEndSingleTagStrategy::class.java
        val ONCE = OneExecutionStateStrategy::class.java
    }
}
