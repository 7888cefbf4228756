/*
 * Fills the profile form from EditProfilePresenter and hands it back on save. The presenter sends
 * the cities, then the user, and setUser fills the fields. The save button passes the first name
 * and email for checking, together with a function that completes the user with last name, gender
 * and city. Date picking, field errors and loading are delegated to RegistrationForm over the same
 * view ids.
 */
package ru.obterel.android.feature.profile

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import base.BaseFragment
import model.City
import model.User
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.registration.InputFieldError
import ru.obterel.android.feature.bonus.registration.RegistrationForm
import java.util.Date

/** The profile's form (the phone is shown, not changed: it is the login); saving it leaves the flow. */
class EditProfileFragment : BaseFragment(), EditProfileView {
    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    @ProvidePresenter
    fun providePresenter() = EditProfilePresenter(getAppComponent().userRepository(), getAppComponent().geoRepository())

    override fun layoutId() = R.layout.edit_profile

    private var cities: List<City> = emptyList()
    /**
     * These getters look the view up on every use, so they work only while the fragment's view
     * exists.
     */
    private fun <T : View> field(id: Int) = requireView().requireViewById<T>(id)
    private val firstName get() = field<EditText>(R.id.edit_first_name)
    private val lastName get() = field<EditText>(R.id.edit_last_name)
    private val email get() = field<EditText>(R.id.edit_email)
    private val birthday get() = field<TextView>(R.id.edit_birthday)
    private val form = RegistrationForm(this, R.id.edit_first_name, R.id.edit_email, R.id.edit_birthday, R.id.edit_progress)
    private val gender get() = field<RadioGroup>(R.id.edit_gender)
    private val city get() = field<Spinner>(R.id.edit_city)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        birthday.setOnClickListener { presenter.onBirthdayClick() }
        field<View>(R.id.edit_save).setOnClickListener {
            // The lambda turns the user the presenter holds into a copy with the fields the
            // presenter is not given separately.
            presenter.onRegisterClick(firstName.text.toString(), email.text.toString()) { user ->
                user.copy(
                    lastName = lastName.text.toString().trim(),
                    gender = GENDERS.entries.firstOrNull { it.value == gender.checkedRadioButtonId }?.key ?: user.gender,
                    cityId = cities.getOrNull(city.selectedItemPosition - 1)?.id ?: user.cityId
                )
            }
        }
    }

    override fun showCities(cities: List<City>) {
        this.cities = cities
        val names = listOf(getString(R.string.edit_profile_no_city)) + cities.map { it.names.first() }
        city.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names)
    }

    override fun setUser(user: User) {
        firstName.setText(user.firstName)
        lastName.setText(user.lastName)
        email.setText(user.email)
        field<TextView>(R.id.edit_phone).text = user.phone
        user.birthday?.let(::setDate)
        GENDERS[user.gender]?.let(gender::check)
        // The reverse of the save mapping: a city not in the list gives -1 + 1 = 0, the no-city
        // entry. Cities must be shown before the user for this lookup to find anything.
        city.setSelection(cities.indexOfFirst { it.id == user.cityId } + 1)
    }

    override fun setDate(date: Date) = form.setDate(date)

    override fun showDateTimePicker(date: Date) = form.showDateTimePicker(date, presenter::onDateSelected)

    override fun showEmailError() = form.showEmailError()

    override fun showInputFieldErrors(error: List<InputFieldError>) = form.showInputFieldErrors(error)

    override fun showLoading(value: Boolean) = form.showLoading(value)

    override fun showErrorMessage(message: Int) = showError(getString(message))

    override fun showThrowError(e: Throwable) = showError(e.message)

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun successfulCreation() = resultRouter.exit()

    private companion object {
        /** The backend's genders and their buttons. */
        val GENDERS = mapOf("male" to R.id.edit_gender_male, "female" to R.id.edit_gender_female)
    }
}
