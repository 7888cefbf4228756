/*
 * Builds one bonus overview Model from three backend reads: the current user, the bonus program
 * and the app settings. UserBonusZip first joins the user and the program into a Pair, and
 * BonusOverviewZip then joins that pair with the settings, keeping only their bonusSystem part.
 * The Single emits once all three sources succeed, and an error from any one of them fails the
 * whole result.
 */
package app.usecase

import app.api.AppSettings
import app.api.UserApi
import app.base.UseCase
import model.BonusProgram
import model.User
import app.settings.AppSettingsState
import app.settings.BonusSystemSettings
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetBonusOverview(
    private val repository: UserApi,
    private val settingsRepository: AppSettings,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<GetBonusOverview.Model, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<Model> {
        // The user as the backend holds it now: the balance and the history change after the cached login.
        val singleUser = repository.getCurrentUser()
        val singleBonusProgram = repository.bonusProgram()
        // zipWith joins only two sources, so the user and the program are held in a Pair until the
        // settings arrive.
        val singleUserBonusProgram = singleUser.zipWith(singleBonusProgram, UserBonusZip)
        val singleSettings = settingsRepository.getSettings()
        return singleUserBonusProgram.zipWith(singleSettings, BonusOverviewZip)
    }

    data class Model(
        val user: User,
        val bonusProgram: BonusProgram,
        val bonusSystemSettings: BonusSystemSettings?
    )

    private object UserBonusZip : BiFunction<User, BonusProgram, Pair<User, BonusProgram>> {
        override fun apply(user: User, bonusProgram: BonusProgram): Pair<User, BonusProgram> {
            return Pair(user, bonusProgram)
        }
    }

    private object BonusOverviewZip : BiFunction<Pair<User, BonusProgram>, AppSettingsState, Model> {
        override fun apply(userAndBonusProgram: Pair<User, BonusProgram>, settings: AppSettingsState): Model {
            val user = userAndBonusProgram.first
            val bonusProgram = userAndBonusProgram.second
            // bonusSystem can be null, as WelcomeBonuses reads it with a safe call, so the Model
            // field is nullable.
            val bonusSystemSettings = settings.bonusSystem
            return Model(
                user = user,
                bonusProgram = bonusProgram,
                bonusSystemSettings = bonusSystemSettings
            )
        }
    }
}
