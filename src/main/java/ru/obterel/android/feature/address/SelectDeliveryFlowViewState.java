/*
 * Relays the presenter's two commands to every attached SelectDeliveryFlowView. The command queue
 * holds each command by its strategy, which decides what a view attaching later still receives.
 * Both commands pass through send.
 */
package ru.obterel.android.feature.address;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** The flow opens its first screen once; errors reach only the views attached. */
public class SelectDeliveryFlowViewState extends MvpViewState<SelectDeliveryFlowView> implements SelectDeliveryFlowView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<SelectDeliveryFlowView> command) {
        viewCommands.beforeApply(command);
        // With no view attached, the command is only recorded and afterApply is not called. A
        // command its strategy keeps therefore waits for the next view.
        if (hasNotView()) {
            return;
        }
        for (SelectDeliveryFlowView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openFirstScreen(final boolean chooseCity) {
        // Kept until it has run on a view, then dropped, so the first screen is not opened a
        // second time.
        send(new ViewCommand<SelectDeliveryFlowView>("openFirstScreen", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SelectDeliveryFlowView view) {
                view.openFirstScreen(chooseCity);
            }
        });
    }

    @Override
    public void showError(final String error) {
        // An error sent while no view is attached is dropped and never shown later.
        send(new ViewCommand<SelectDeliveryFlowView>("showError", SkipStrategy.class) {
            @Override
            public void apply(SelectDeliveryFlowView view) {
                view.showError(error);
            }
        });
    }
}
