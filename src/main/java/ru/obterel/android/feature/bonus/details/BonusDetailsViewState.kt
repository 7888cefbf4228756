/*
 * Maps each BonusDetailsView call to a named command of CommandViewState through keep, once or
 * skip, matching the strategies declared on the interface. This lets the presenter call the view
 * while no fragment is attached.
 */
package ru.obterel.android.feature.bonus.details

import app.usecase.GetBonusOverview
import base.CommandViewState

/** Keeps the loading state and the last overview for a view that attaches later; the welcome is shown once, errors only to attached views. */
class BonusDetailsViewState : CommandViewState<BonusDetailsView>(), BonusDetailsView {
    override fun showLoading(value: Boolean) = keep("showLoading") { it.showLoading(value) }

    override fun showOverview(overview: GetBonusOverview.Model) = keep("showOverview") { it.showOverview(overview) }

    override fun showWelcomeBonuses(registrationBonus: Int?, referralBonus: Int?) =
        once("showWelcomeBonuses") { it.showWelcomeBonuses(registrationBonus, referralBonus) }

    override fun showThrowError(e: Throwable) = skip("showThrowError") { it.showThrowError(e) }
}
