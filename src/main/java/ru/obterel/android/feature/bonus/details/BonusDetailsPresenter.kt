/*
 * Drives the bonus screen in two steps. onFirstViewAttach runs the overview use case, and the
 * welcome bonuses are requested only if that succeeds and the screen follows registration. Loading
 * is switched on before the call and switched off on both outcomes. onDestroy cancels the overview
 * and disposes the welcome request, whichever is still running.
 */
package ru.obterel.android.feature.bonus.details

import app.scheduler.MainThreadSchedulers
import app.usecase.GetBonusOverview
import app.usecase.WelcomeBonuses
import callback.ResultCallback
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/**
 * The user's bonuses: the overview (the user, the bonus program, the settings); right after joining
 * the program, then the welcome bonuses too (once the overview has brought the user up to date).
 */
@InjectViewState
class BonusDetailsPresenter(
    private val overview: GetBonusOverview,
    private val welcomeBonuses: WelcomeBonuses,
    private val isAfterRegistration: Boolean
) : BasePresenter<BonusDetailsView>() {
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        viewState.showLoading(true)
        overview.execute(object : ResultCallback<GetBonusOverview.Model> {
            override fun onSuccess(result: GetBonusOverview.Model) {
                viewState.showLoading(false)
                viewState.showOverview(result)
                // The welcome request is chained after success, so the welcome never shows when
                // the overview fails. Moxy calls onFirstViewAttach once per presenter, so the
                // welcome is requested only once.
                if (isAfterRegistration) showWelcomeBonuses()
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showThrowError(e)
            }
        }, null)
    }

    private fun showWelcomeBonuses() = disposables.add(
        welcomeBonuses.getWelcomeBonuses()
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ (registration, referral) -> viewState.showWelcomeBonuses(registration, referral) }, viewState::showThrowError)
    )

    override fun onDestroy() {
        overview.cancel()
        disposables.dispose()
    }
}
