/*
 * Exposes AppSettings.getSettings as a parameterless use case; GetBonusOverview and WelcomeBonuses
 * call the same repository method directly instead.
 */
package app.usecase

import app.api.AppSettings
import app.base.UseCase
import app.settings.AppSettingsState
import io.reactivex.Scheduler
import io.reactivex.Single

class GetSettings(
    private val repository: AppSettings,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<AppSettingsState, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<AppSettingsState> {
        return repository.getSettings()
    }
}
