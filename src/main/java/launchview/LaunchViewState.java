/*
 * Implements LaunchView by recording each call as a ViewCommand and forwarding it to every
 * attached view. Each method follows one order: build the command, hand it to
 * viewCommands.beforeApply, stop if no view is attached, call the method on each view, then call
 * viewCommands.afterApply. The four nested command classes capture the call's arguments so the
 * command can be applied to a view later.
 */
package launchview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the launch screen: each decision is a one-time command, so a view attached
 * later gets it once and a recreated view does not navigate again.
 */
public class LaunchViewState extends MvpViewState<LaunchView> implements LaunchView {

    @Override
    public void openMain() {
        OpenMainCommand command = new OpenMainCommand();
        // beforeApply runs even with no view attached. That is what lets a command issued while
        // detached reach the next view that attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LaunchView v : views) {
            v.openMain();
        }
        // afterApply runs only once every attached view has run the command, letting the
        // one-execution strategy drop it so it is not applied again.
        viewCommands.afterApply(command);
    }

    @Override
    public void openCart() {
        OpenCartCommand command = new OpenCartCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LaunchView v : views) {
            v.openCart();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBlocked() {
        ShowBlockedCommand command = new ShowBlockedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LaunchView v : views) {
            v.showBlocked();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openOnboarding(final boolean isAuthRequired, final boolean isBonusEnabled) {
        // The flags are stored in the command, so a view attached later receives the same values.
        OpenOnboardingCommand command = new OpenOnboardingCommand(isAuthRequired, isBonusEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LaunchView v : views) {
            v.openOnboarding(isAuthRequired, isBonusEnabled);
        }
        viewCommands.afterApply(command);
    }

    public class OpenMainCommand extends ViewCommand<LaunchView> {
        OpenMainCommand() {
            // The name and strategy class given to the super constructor identify the command to
            // Moxy's command queue.
            super("openMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LaunchView v) {
            v.openMain();
        }
    }

    public class OpenCartCommand extends ViewCommand<LaunchView> {
        OpenCartCommand() {
            super("openCart", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LaunchView v) {
            v.openCart();
        }
    }

    public class ShowBlockedCommand extends ViewCommand<LaunchView> {
        ShowBlockedCommand() {
            super("showBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LaunchView v) {
            v.showBlocked();
        }
    }

    public class OpenOnboardingCommand extends ViewCommand<LaunchView> {
        public final boolean isAuthRequired;
        public final boolean isBonusEnabled;

        OpenOnboardingCommand(boolean isAuthRequired, boolean isBonusEnabled) {
            super("openOnboarding", OneExecutionStateStrategy.class);
            this.isAuthRequired = isAuthRequired;
            this.isBonusEnabled = isBonusEnabled;
        }

        @Override
        public void apply(LaunchView v) {
            v.openOnboarding(isAuthRequired, isBonusEnabled);
        }
    }
}
