/*
 * Forwards each SmsView call to every attached view while also recording it as a command, so that
 * views attaching later can be brought up to date by replaying the recorded commands. Every method
 * follows the same order: it builds a command holding its arguments, passes it to
 * viewCommands.beforeApply so the command's strategy can update the queue, returns early if no
 * view is attached, and otherwise calls each view before calling afterApply. The nested command
 * classes carry the arguments and reapply them through apply during replay.
 */
package app.login.sms;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import auth.AuthType;

import ru.obterel.android.feature.login.sms.SmsView;

public class SmsViewState extends MvpViewState<SmsView> implements SmsView {
    @Override public void showErrors(boolean error) {
        UpdateErrorsCommand command = new UpdateErrorsCommand(error);
        // beforeApply comes before the view check so the command is still queued under its
        // strategy when no view is attached; moving it below the early return would drop state
        // such as the loading flag for views that attach later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, so two views attached at once both show the same
        // error state.
        for (SmsView view: views) {
            view.showErrors(error);
        }
        // afterApply runs only after delivery to attached views; this is where a one-execution
        // command is removed, so it is not replayed to a view that attaches later.
        viewCommands.afterApply(command);
    }
    
    @Override public void openAppWebUrl(String appUrl, String webUrl) {
        OpenAppWebUrlCommand command = new OpenAppWebUrlCommand(appUrl, webUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.openAppWebUrl(appUrl, webUrl);
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void formatPhoneNumber(String phone, AuthType authType) {
        FormatPhoneNumberCommand command = new FormatPhoneNumberCommand(phone, authType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.formatPhoneNumber(phone, authType);
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void showThrowError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.showThrowError(e);
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void updateTimer(int second, AuthType authType) {
        UpdateTimerCommand command = new UpdateTimerCommand(second, authType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.updateTimer(second, authType);
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.showLoading(value);
        }
        viewCommands.afterApply(command);
    }
    
    @Override public void sendFlowResult(boolean isSkipped, AuthType loginType) {
        SendFlowResultCommand command = new SendFlowResultCommand(isSkipped, loginType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SmsView view: views) {
            view.sendFlowResult(isSkipped, loginType);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateErrorsCommand extends ViewCommand<SmsView> {
        public final boolean error;

        UpdateErrorsCommand(boolean error) {
            // SkipStrategy keeps this command out of the queue, so an error flag sent while no
            // view is attached is lost rather than replayed.
            super("updateErrors", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.showErrors(error);
        }
    }

    public class OpenAppWebUrlCommand extends ViewCommand<SmsView> {
        public final String appUrl;
        public final String webUrl;

        OpenAppWebUrlCommand(String appUrl, String webUrl) {
            // OneExecutionStateStrategy keeps the command only until it has been delivered once,
            // so a view that reattaches afterwards does not open the URL a second time.
            super("openAppWebUrl", OneExecutionStateStrategy.class);
            this.appUrl = appUrl;
            this.webUrl = webUrl;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.openAppWebUrl(appUrl, webUrl);
        }
    }

    public class FormatPhoneNumberCommand extends ViewCommand<SmsView> {
        public final String phone;
        public final AuthType authType;

        FormatPhoneNumberCommand(String phone, AuthType authType) {
            // AddToEndSingleStrategy replaces any earlier queued command of this kind and moves
            // the new one to the end, so only the latest phone and auth type are replayed.
            super("formatPhoneNumber", AddToEndSingleStrategy.class);
            this.phone = phone;
            this.authType = authType;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.formatPhoneNumber(phone, authType);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<SmsView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.showThrowError(throwable);
        }
    }

    /**
     * With no view attached, ticks of 30, 29 and 28 leave only the command for 28 queued, because
     * each new one replaces the last.
     */
    public class UpdateTimerCommand extends ViewCommand<SmsView> {
        public final int second;
        public final AuthType authType;

        UpdateTimerCommand(int second, AuthType authType) {
            super("updateTimer", AddToEndSingleStrategy.class);
            this.second = second;
            this.authType = authType;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.updateTimer(second, authType);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<SmsView> {
        HideKeyboardCommand() {
            // Hiding the keyboard is an immediate effect, so it is skipped rather than queued and
            // a view attaching later keeps its own keyboard state.
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SmsView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            // Calling showLoading(true) and then showLoading(false) leaves only the false command
            // queued, so a view attaching afterwards does not show a stale spinner.
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class SendFlowResultCommand extends ViewCommand<SmsView> {
        public final boolean isSkipped;
        public final AuthType loginType;

        SendFlowResultCommand(boolean isSkipped, AuthType loginType) {
            // The flow result is delivered once and then removed from the queue, so reattaching
            // views do not report the skip flag and login type twice.
            super("sendFlowResult", OneExecutionStateStrategy.class);
            this.isSkipped = isSkipped;
            this.loginType = loginType;
        }

        @Override
        public void apply(SmsView mvpView) {
            mvpView.sendFlowResult(isSkipped, loginType);
        }
    }
}
