/*
 * Fills the profile form with the user and the cities, and saves edits through the user API on top
 * of the bonus registration flow.
 */
package ru.obterel.android.feature.profile

import app.api.CityApi
import app.api.UserApi
import io.reactivex.Single
import model.User
import moxy.InjectViewState
import ru.obterel.android.feature.bonus.registration.RegistrationBonusPresenter

/**
 * The profile's editing: the user and the cities fill the form; the bonus registration's checks, then
 * the profile is saved with updateUser (which tells the drawer the saved user).
 */
@InjectViewState
class EditProfilePresenter(userApi: UserApi, private val cityApi: CityApi) : RegistrationBonusPresenter(userApi) {
    /**
     * Both requests must succeed: zipWith fails if either fails, and then neither setter runs;
     * only the first part of the cities result is shown.
     */
    override fun onFirstViewAttach() = load(userApi.getUser().zipWith(cityApi.getCitiesWithZones()) { user, cities -> user to cities.first }) {
        (viewState as EditProfileView).showCities(it.second)
        showUser(it.first)
    }

    /**
     * Success always maps to true; a failed update stays the Single's error.
     */
    override fun save(user: User): Single<Boolean> = userApi.updateUser(user).map { true }
}
