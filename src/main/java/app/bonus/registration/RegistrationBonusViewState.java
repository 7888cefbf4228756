/*
 * Moxy view state for the registration bonus screen: each view method wraps its arguments in a
 * command object, records it in the command queue, then forwards the call to every attached view.
 * The strategy given to each command decides what the queue keeps for views that attach later.
 * AddToEndSingleStrategy keeps only the latest command with a tag. OneExecutionStateStrategy keeps
 * a command until it has reached a view once. SkipStrategy keeps nothing. The nested command
 * classes carry the arguments and replay them through apply.
 */
package app.bonus.registration;

import model.User;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.obterel.android.feature.bonus.registration.InputFieldError;

public class RegistrationBonusViewState extends MvpViewState<RegistrationBonusView> implements
    RegistrationBonusView {

    /**
     * Delivered once: if no view is attached, the command waits in the queue and runs on the next
     * view that attaches, then is dropped.
     */
    @Override
    public void successfulCreation() {
        SuccessfulCreationCommand command = new SuccessfulCreationCommand();
        // Recording before the view check is what lets a call made while the screen is detached
        // reach the view later; skipping this step would lose it.
        viewCommands.beforeApply(command);
        // With no view attached, the method stops here and afterApply is not reached, so the
        // command stays queued as its strategy left it.
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.successfulCreation();
        }
        // Runs after all views have received the call; for a one-execution command this removes it
        // from the queue so it is not replayed again.
        viewCommands.afterApply(command);
    }

    /**
     * Skip strategy: the throwable reaches only the views attached at the time of the call and is
     * never replayed.
     */
    @Override
    public void showThrowError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showThrowError(throwable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Skip strategy, so a message sent while no view is attached is lost.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued until one view has shown the email error, then dropped, like successfulCreation.
     */
    @Override
    public void showEmailError() {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showEmailError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: a second call replaces the first in the queue, so a newly attached view
     * gets only the latest title and id.
     */
    @Override
    public void setAgreementLink(String title, int id) {
        SetAgreementLinkCommand command = new SetAgreementLinkCommand(title, id);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.setAgreementLink(title, id);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution: a date set while detached is applied once on reattach, not on every later
     * attach.
     */
    @Override
    public void setDate(Date date) {
        SetDateCommand command = new SetDateCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.setDate(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution, so reopening the screen does not reopen the picker after it has been shown
     * once.
     */
    @Override
    public void showDateTimePicker(Date date) {
        ShowDateTimePickerCommand command = new ShowDateTimePickerCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showDateTimePicker(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the last enabled flag is kept. For example, false then true while detached leaves just
     * true for the next view.
     */
    @Override
    public void updateBirthdayPromo(boolean isEnabled) {
        UpdateBirthdayPromoCommand command = new UpdateBirthdayPromoCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.updateBirthdayPromo(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps only the latest flag. showLoading(true) then showLoading(false) with no view attached
     * means a view that attaches later gets showLoading(false) once and never sees the spinner
     * turned on.
     */
    @Override
    public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showLoading(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Skip strategy; the int is passed through unchanged to each attached view.
     */
    @Override
    public void showErrorMessage(int message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command holds the same list reference it was given, so changes the caller makes to that
     * list before replay are visible to the view.
     */
    @Override
    public void showInputFieldErrors(List<? extends InputFieldError> error) {
        ShowInputFieldErrorsCommand command = new ShowInputFieldErrorsCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.showInputFieldErrors(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: the queue holds only the most recent user.
     */
    @Override
    public void setUser(User user) {
        SetUserCommand command = new SetUserCommand(user);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RegistrationBonusView view : views) {
            view.setUser(user);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command's constructor passes a tag and a strategy class to ViewCommand. The strategy
     * uses the tag to find earlier commands of the same kind in the queue.
     */
    public class SuccessfulCreationCommand extends ViewCommand<RegistrationBonusView> {
        SuccessfulCreationCommand() {
            super("successfulCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.successfulCreation();
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<RegistrationBonusView> {
        /**
         * Kept only for the immediate apply call, because the skip strategy never stores this
         * command.
         */
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showThrowError(throwable);
        }
    }

    public class ShowErrorCommand extends ViewCommand<RegistrationBonusView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowEmailErrorCommand extends ViewCommand<RegistrationBonusView> {
        ShowEmailErrorCommand() {
            super("showEmailError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showEmailError();
        }
    }

    public class SetAgreementLinkCommand extends ViewCommand<RegistrationBonusView> {
        public final String title;
        public final int id;

        SetAgreementLinkCommand(String title, int id) {
            // The tag "setAgreementLink" is what lets a new call replace the previous one under
            // this strategy.
            super("setAgreementLink", AddToEndSingleStrategy.class);
            this.title = title;
            this.id = id;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.setAgreementLink(title, id);
        }
    }

    public class SetDateCommand extends ViewCommand<RegistrationBonusView> {
        /**
         * Apply passes this date to setDate, not to the picker.
         */
        public final Date time;

        SetDateCommand(Date time) {
            super("setDate", OneExecutionStateStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.setDate(time);
        }
    }

    public class ShowDateTimePickerCommand extends ViewCommand<RegistrationBonusView> {
        public final Date birthday;

        ShowDateTimePickerCommand(Date birthday) {
            super("showDateTimePicker", OneExecutionStateStrategy.class);
            this.birthday = birthday;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showDateTimePicker(birthday);
        }
    }

    public class UpdateBirthdayPromoCommand extends ViewCommand<RegistrationBonusView> {
        public final boolean isEnabled;

        UpdateBirthdayPromoCommand(boolean isEnabled) {
            // Under add-to-end-single, a previous command with this tag is removed before this one
            // is added.
            super("updateBirthdayPromo", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.updateBirthdayPromo(isEnabled);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RegistrationBonusView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<RegistrationBonusView> {
        public final int message;

        ShowErrorMessageCommand(int message) {
            // This tag is "showError", the same as ShowErrorCommand. With SkipStrategy nothing is
            // stored, so the shared tag has no effect on the queue.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    public class ShowInputFieldErrorsCommand extends ViewCommand<RegistrationBonusView> {
        public final List<? extends InputFieldError> errors;

        ShowInputFieldErrorsCommand(List<? extends InputFieldError> errors) {
            // The tag is only a key for strategy matching and need not equal the method name; a
            // one-execution strategy removes this exact command after it is applied.
            super("showInputFieldError", OneExecutionStateStrategy.class);
            this.errors = errors;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.showInputFieldErrors(errors);
        }
    }

    public class SetUserCommand extends ViewCommand<RegistrationBonusView> {
        public final User user;

        SetUserCommand(User user) {
            // The tag "setUser" groups all user updates, so only the newest one survives in the
            // queue.
            super("setUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(RegistrationBonusView mvpView) {
            mvpView.setUser(user);
        }
    }
}
