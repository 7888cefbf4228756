/*
 * Moxy view state that queues the showCities command for EditProfileView on top of the bonus
 * registration view state.
 */
package ru.obterel.android.feature.profile

import app.bonus.registration.RegistrationBonusView
import app.bonus.registration.RegistrationBonusViewState
import model.City
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** The bonus registration's view state and the cities, kept for a view that attaches later. */
class EditProfileViewState : RegistrationBonusViewState(), EditProfileView {
    override fun showCities(cities: List<City>) {
        // The tag strategy replaces an earlier showCities command in the queue, so a reattached
        // view gets only the newest list.
        val command = object : ViewCommand<RegistrationBonusView>("showCities", AddToEndSingleTagStrategy::class.java) {
            // The cast needs every attached view to be an EditProfileView, or it throws
            // ClassCastException.
            override fun apply(view: RegistrationBonusView) = (view as EditProfileView).showCities(cities)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
