/*
 * Adds the city list to the bonus registration view contract.
 */
package ru.obterel.android.feature.profile

import app.bonus.registration.RegistrationBonusView
import model.City
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The profile's form: the bonus registration's form with the rest of the profile and the cities to choose from. */
interface EditProfileView : RegistrationBonusView {
    /**
     * AddToEndSingle keeps only the latest city list to replay to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCities(cities: List<City>)
}
