package ru.obterel.android.feature.bonus.details

import app.usecase.GetBonusOverview
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/** Keeps the loading state and the last overview for a view that attaches later; the welcome is shown once, errors only to attached views. */
class BonusDetailsViewState : MvpViewState<BonusDetailsView>(), BonusDetailsView {
    override fun showLoading(value: Boolean) = apply("showLoading", AddToEndSingleTagStrategy::class.java) { it.showLoading(value) }

    override fun showOverview(overview: GetBonusOverview.Model) =
        apply("showOverview", AddToEndSingleTagStrategy::class.java) { it.showOverview(overview) }

    override fun showWelcomeBonuses(registrationBonus: Int?, referralBonus: Int?) =
        apply("showWelcomeBonuses", OneExecutionStateStrategy::class.java) { it.showWelcomeBonuses(registrationBonus, referralBonus) }

    override fun showThrowError(e: Throwable) = apply("showThrowError", SkipStrategy::class.java) { it.showThrowError(e) }

    private fun apply(tag: String, strategy: Class<out moxy.viewstate.strategy.StateStrategy>, call: (BonusDetailsView) -> Unit) {
        val command = object : ViewCommand<BonusDetailsView>(tag, strategy) {
            override fun apply(view: BonusDetailsView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
