package ru.obterel.android.feature.bonus.registration

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.bonus.registration.RegistrationBonusView
import base.BaseFragment
import di.delivery.LoginFromCartComponent
import model.User
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.DepartmentInfoHolder
import navigation.Screen
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/** Registration in the bonus program; once saved, the bonus details open in its place. */
class RegistrationBonusFragment : BaseFragment(), RegistrationBonusView {
    lateinit var departmentInfoHolder: DepartmentInfoHolder

    @InjectPresenter
    lateinit var presenter: RegistrationBonusPresenter

    @ProvidePresenter
    fun providePresenter(): RegistrationBonusPresenter = presenter

    override fun layoutId() = R.layout.registration_bonus

    private val name get() = requireView().requireViewById<EditText>(R.id.reg_name)
    private val email get() = requireView().requireViewById<EditText>(R.id.reg_email)
    private val birthday get() = requireView().requireViewById<TextView>(R.id.reg_birthday)

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(LoginFromCartComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        birthday.setOnClickListener { presenter.onBirthdayClick() }
        view.requireViewById<View>(R.id.reg_submit).setOnClickListener {
            presenter.onRegisterClick(name.text.toString(), email.text.toString())
        }
    }

    override fun setUser(user: User) {
        name.setText(user.firstName)
        email.setText(user.email)
        user.birthday?.let(::setDate)
    }

    override fun setDate(date: Date) {
        birthday.text = DateFormat.getDateInstance().format(date)
        birthday.error = null
    }

    override fun showDateTimePicker(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            presenter.onDateSelected(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun showEmailError() {
        email.error = getString(R.string.registration_bonus_email_error)
    }

    override fun showInputFieldErrors(error: List<InputFieldError>) {
        val required = getString(R.string.registration_bonus_required)
        error.forEach { if (it == InputFieldError.Name) name.error = required else birthday.error = required }
    }

    override fun showLoading(value: Boolean) {
        requireView().requireViewById<View>(R.id.reg_progress).visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: Int) = showError(getString(message))

    override fun showThrowError(e: Throwable) = showError(e.message)

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun successfulCreation() {
        router.replaceScreen(Screen.create { BonusDetailsFragment.newInstance(true) })
    }

    companion object {
        fun newInstance() = RegistrationBonusFragment()
    }
}
