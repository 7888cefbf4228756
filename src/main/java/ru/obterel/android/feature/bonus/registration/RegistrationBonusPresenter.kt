/*
 * Loads the user once on first attach and keeps two pieces of state: the loaded user and the
 * chosen birthday. On submit it checks the form, copies the new values into that user and saves
 * it. Every call goes through load, which shows progress, works off the main thread and reports
 * failures to the view. Subclasses can change what is saved through save and the edit argument.
 */
package ru.obterel.android.feature.bonus.registration

import android.util.Patterns
import app.api.UserApi
import app.bonus.registration.RegistrationBonusView
import app.scheduler.MainThreadSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import model.User
import moxy.InjectViewState
import ru.obterel.android.R
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers
import java.util.Date

/**
 * Bonus registration: the user's profile fills the form; the name, a valid e-mail and the birthday
 * are required before the profile is saved with them (the profile's editing makes the same checks).
 */
@InjectViewState
open class RegistrationBonusPresenter(protected val userApi: UserApi) : BasePresenter<RegistrationBonusView>() {
    private var user: User? = null
    /**
     * Kept apart from user so that a picked date lasts until submit. It starts as the loaded
     * user's birthday and is the value the check reads.
     */
    private var birthday: Date? = null
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() = load(userApi.getUser(), ::showUser)

    protected fun showUser(user: User) {
        this.user = user
        birthday = user.birthday
        viewState.setUser(user)
    }

    /**
     * With no birthday yet, the picker opens on today.
     */
    fun onBirthdayClick() = viewState.showDateTimePicker(birthday ?: Date())

    fun onDateSelected(date: Date) {
        birthday = date
        viewState.setDate(date)
    }

    /** Saves the user with the name, the e-mail, the birthday and what [edit] changes, once they pass the checks. */
    fun onRegisterClick(name: String, email: String, edit: (User) -> User = { it }) {
        // A click before the user has loaded does nothing.
        val user = user ?: return
        val errors = listOfNotNull(
            InputFieldError.Name.takeIf { name.isBlank() },
            InputFieldError.Birthday.takeIf { birthday == null }
        )
        // Every check runs before the early return, so all errors show at once. For example, a
        // blank name with a bad e-mail marks both fields. The e-mail is checked as typed, without
        // trimming.
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!isEmailValid) viewState.showEmailError()
        if (errors.isNotEmpty()) viewState.showInputFieldErrors(errors)
        if (!isEmailValid || errors.isNotEmpty()) return
        // edit runs after the form values are copied in, so it can still override them. The name
        // is trimmed; the e-mail is kept as typed.
        load(save(edit(user.copy(firstName = name.trim(), email = email, birthday = birthday)))) { saved ->
            if (saved) viewState.successfulCreation() else viewState.showErrorMessage(R.string.registration_bonus_failed)
        }
    }

    /**
     * Answers false when the save is refused, which the caller shows as a message. A thrown error
     * goes to showThrowError through load.
     */
    protected open fun save(user: User): Single<Boolean> = userApi.saveUser(user)

    /**
     * doFinally hides the progress after success, failure or disposal. Disposing in onDestroy
     * stops any call still running.
     */
    protected fun <T : Any> load(call: Single<T>, onSuccess: (T) -> Unit) {
        viewState.showLoading(true)
        disposables.add(
            call.subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doFinally { viewState.showLoading(false) }
                .subscribe(onSuccess, viewState::showThrowError)
        )
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
