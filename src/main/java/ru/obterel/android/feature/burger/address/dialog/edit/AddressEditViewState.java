/*
 * Turns the presenter's close and showError calls into Moxy view commands. Both pass through one
 * send helper, which records each command and applies it to every attached AddressEditView.
 */
package ru.obterel.android.feature.burger.address.dialog.edit;

import addressedit.AddressEditView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Closing and errors reach only the views attached. */
public class AddressEditViewState extends MvpViewState<AddressEditView> implements AddressEditView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<AddressEditView> command) {
        // beforeApply records the command first, so the command is kept even when no view is
        // attached.
        viewCommands.beforeApply(command);
        // With no view, afterApply is skipped, so the command stays recorded for a view that
        // attaches later.
        if (hasNotView()) {
            return;
        }
        for (AddressEditView view : views) {
            command.apply(view);
        }
        // afterApply lets the one-execution strategy drop the command once it has run on every
        // attached view.
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        send(new ViewCommand<AddressEditView>("close", OneExecutionStateStrategy.class) {
            @Override
            public void apply(AddressEditView view) {
                view.close();
            }
        });
    }

    @Override
    public void showError(final AddressEditError errorKind) {
        send(new ViewCommand<AddressEditView>("showError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(AddressEditView view) {
                view.showError(errorKind);
            }
        });
    }
}
