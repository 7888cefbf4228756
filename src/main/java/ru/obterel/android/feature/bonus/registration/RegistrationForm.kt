/*
 * Draws RegistrationBonusPresenter's answers on four views, found by id in the fragment's current
 * view, so one presenter can serve layouts with different ids. Each call looks its view up again
 * and throws if the fragment has no view. The date picker hands the chosen day back through a
 * callback and does not keep it.
 */
package ru.obterel.android.feature.bonus.registration

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.obterel.android.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The views of a form that RegistrationBonusPresenter checks (the bonus registration's, the
 * profile's): its name, e-mail, birthday and progress, by their ids in the fragment's layout.
 */
class RegistrationForm(private val fragment: Fragment, private val name: Int, private val email: Int, private val birthday: Int, private val progress: Int) {

    private fun <T : View> view(id: Int): T = fragment.requireView().requireViewById(id)

    fun setDate(date: Date) = with(view<TextView>(birthday)) {
        text = DateFormat.getDateInstance().format(date)
        // A chosen date clears the required-field error that showInputFieldErrors set.
        error = null
    }

    fun showDateTimePicker(date: Date, onSelected: (Date) -> Unit) {
        val calendar = Calendar.getInstance().apply { time = date }
        // DatePickerDialog and Calendar both count months from 0, so the month passes through
        // unchanged. The hour, minute and second are set to 0 in the device's time zone.
        DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            onSelected(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun showEmailError() {
        view<TextView>(email).error = fragment.getString(R.string.registration_bonus_email_error)
    }

    fun showInputFieldErrors(error: List<InputFieldError>) {
        val required = fragment.getString(R.string.registration_bonus_required)
        // Any error other than Name marks the birthday view, and both fields use the same
        // required-field text.
        error.forEach { view<TextView>(if (it == InputFieldError.Name) name else birthday).error = required }
    }

    fun showLoading(value: Boolean) {
        view<View>(progress).visibility = if (value) View.VISIBLE else View.GONE
    }
}
