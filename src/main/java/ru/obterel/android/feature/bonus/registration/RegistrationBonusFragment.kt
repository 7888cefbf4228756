/*
 * Passes the user's clicks and typed text to RegistrationBonusPresenter. The presenter's answers
 * go to a RegistrationForm bound to this layout's ids, so the field drawing is shared with other
 * forms. Errors of both kinds end in a short toast. When the presenter reports success, the router
 * replaces this screen with the bonus details in after-registration mode.
 */
package ru.obterel.android.feature.bonus.registration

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
import com.github.terrakok.cicerone.NavigatorHolder
import navigation.Screen
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import java.util.Date

/** Registration in the bonus program; once saved, the bonus details open in its place. */
class RegistrationBonusFragment : BaseFragment(), RegistrationBonusView {
    lateinit var navigatorHolder: NavigatorHolder

    @InjectPresenter
    lateinit var presenter: RegistrationBonusPresenter

    @ProvidePresenter
    fun providePresenter(): RegistrationBonusPresenter = presenter

    override fun layoutId() = R.layout.registration_bonus

    /**
     * These views are looked up on every access, so they follow the current view and throw if used
     * before onViewCreated or after the view is destroyed.
     */
    private val name get() = requireView().requireViewById<EditText>(R.id.reg_name)
    private val email get() = requireView().requireViewById<EditText>(R.id.reg_email)
    private val birthday get() = requireView().requireViewById<TextView>(R.id.reg_birthday)
    /**
     * The form is built together with the fragment, but it looks views up only when called, so it
     * can exist before any view does.
     */
    private val form = RegistrationForm(this, R.id.reg_name, R.id.reg_email, R.id.reg_birthday, R.id.reg_progress)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the members LoginFromCartComponent sets exist
        // before the base class's onCreate runs.
        getComponent(LoginFromCartComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        birthday.setOnClickListener { presenter.onBirthdayClick() }
        view.requireViewById<View>(R.id.reg_submit).setOnClickListener {
            // Only the name and e-mail are sent. The presenter keeps the birthday from the date
            // picker and never reads it back from the text view.
            presenter.onRegisterClick(name.text.toString(), email.text.toString())
        }
    }

    override fun setUser(user: User) {
        name.setText(user.firstName)
        email.setText(user.email)
        // A user with no birthday leaves the birthday view as it is.
        user.birthday?.let(::setDate)
    }

    override fun setDate(date: Date) = form.setDate(date)

    /**
     * The picked date goes straight back to the presenter, which stores it and then calls setDate.
     */
    override fun showDateTimePicker(date: Date) = form.showDateTimePicker(date, presenter::onDateSelected)

    override fun showEmailError() = form.showEmailError()

    override fun showInputFieldErrors(error: List<InputFieldError>) = form.showInputFieldErrors(error)

    override fun showLoading(value: Boolean) = form.showLoading(value)

    override fun showErrorMessage(message: Int) = showError(getString(message))

    override fun showThrowError(e: Throwable) = showError(e.message)

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun successfulCreation() {
        // replaceScreen swaps the screen instead of adding one, so going back from the details
        // skips the form. Passing true makes the details show the welcome bonuses.
        router.replaceScreen(Screen.create { BonusDetailsFragment.newInstance(true) })
    }

    companion object {
        fun newInstance() = RegistrationBonusFragment()
    }
}
