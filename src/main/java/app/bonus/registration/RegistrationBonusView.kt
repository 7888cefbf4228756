/*
 * Declares the calls a presenter makes on the bonus registration screen. Each annotation picks how
 * Moxy's view state treats the call when the view detaches and attaches again.
 */
package app.bonus.registration

import base.BaseView
import base.ProgressView
import model.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.feature.bonus.registration.InputFieldError
import java.util.Date

/** Registration in the bonus program: the user's name, e-mail and birthday, checked and saved. */
interface RegistrationBonusView : MvpView, BaseView, ProgressView {
    /**
     * A one-execution command waits in the state if no view is attached and is dropped once
     * applied, so success is shown only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun successfulCreation()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmailError()

    /**
     * Has an empty default body, so an implementing view may ignore the agreement link.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAgreementLink(title: String, id: Int) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDate(date: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateTimePicker(date: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBirthdayPromo(isEnabled: Boolean) {}

    /**
     * Under SkipStrategy an error sent while no view is attached is lost; the message is passed on
     * as given.
     */
    @StateStrategyType(SkipStrategy::class, tag = "showError")
    fun showErrorMessage(message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class, tag = "showInputFieldError")
    fun showInputFieldErrors(error: List<InputFieldError>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUser(user: User)
}
