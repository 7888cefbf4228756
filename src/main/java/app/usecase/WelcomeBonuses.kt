/*
 * Returns a Pair of two bonus amounts: the registration bonus from the settings' bonusSystem and
 * the referral bonus from the user's bonusInfo. Unlike the UseCase subclasses, it applies the two
 * schedulers itself in the call chain.
 */
package app.usecase

import app.api.AppSettings
import app.api.UserApi
import model.User
import app.settings.AppSettingsState
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class WelcomeBonuses(
    userRepo: UserApi,
    settingsRepo: AppSettings,
    private val executionScheduler: Scheduler,
    private val postExecutionScheduler: Scheduler
) {

    private val userRepository: UserApi = userRepo

    private val settingsRepository: AppSettings = settingsRepo

    fun getWelcomeBonuses(): Single<Pair<Int?, Int?>> {
        // subscribeOn and observeOn are applied to the getUser Single before the zip, not to the
        // settings request.
        return userRepository.getUser().subscribeOn(executionScheduler).observeOn(postExecutionScheduler).zipWith(settingsRepository.getSettings(), WelcomeBonusZip)
    }

    private object WelcomeBonusZip : BiFunction<User, AppSettingsState, Pair<Int?, Int?>> {
        override fun apply(user: User, settings: AppSettingsState): Pair<Int?, Int?> {
            // Either value is null when its container is null; for example, a null bonusSystem and
            // a referralBonus of 100 give (null, 100).
            return Pair(settings.bonusSystem?.registrationBonus, user.bonusInfo?.referralBonus)
        }
    }
}
