/*
 * Declares what the bonus presenter may tell its screen, and how Moxy replays each call. Loading
 * and the overview keep only their last value for a newly attached view. The welcome runs once.
 * Errors reach only a view that is attached at that moment.
 */
package ru.obterel.android.feature.bonus.details

import app.usecase.GetBonusOverview
import base.BaseView
import base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BonusDetailsView : MvpView, BaseView, ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showLoading(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOverview(overview: GetBonusOverview.Model)

    /** The bonuses of joining the program and the bonus an invited friend brings (either may be none). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWelcomeBonuses(registrationBonus: Int?, referralBonus: Int?)

    @StateStrategyType(SkipStrategy::class)
    override fun showThrowError(e: Throwable)
}
