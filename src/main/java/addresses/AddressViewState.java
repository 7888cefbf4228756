/*
 * Moxy view state of the address screen: each AddressView call becomes a ViewCommand with a
 * strategy, and send stores it and replays it on every attached view. Strategies rule what a later
 * view gets: showAddresses and showLoading keep only their newest command, selectPosition runs
 * once and is then dropped, and showError is never kept.
 */
package addresses;

import java.util.List;
import model.Address;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Keeps the last list and loading flag for views that attach later. */
public class AddressViewState extends MvpViewState<AddressView> implements AddressView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<AddressView> command) {
        // beforeApply runs first so the command is stored even when no view is attached; the early
        // return then leaves it for the next view.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressView view : views) {
            command.apply(view);
        }
        // afterApply lets the strategy discard commands that run once, so a selectPosition is not
        // replayed to views that attach later.
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddresses(final List<Address> addresses, final Integer updatePosition) {
        send(new ViewCommand<AddressView>("showAddresses", AddToEndSingleStrategy.class) {
            @Override
            public void apply(AddressView view) {
                view.showAddresses(addresses, updatePosition);
            }
        });
    }

    @Override
    public void selectPosition(final int position) {
        send(new ViewCommand<AddressView>("selectPosition", OneExecutionStateStrategy.class) {
            @Override
            public void apply(AddressView view) {
                view.selectPosition(position);
            }
        });
    }

    @Override
    public void showLoading(final boolean value) {
        send(new ViewCommand<AddressView>("showLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(AddressView view) {
                view.showLoading(value);
            }
        });
    }

    @Override
    public void showError(final String error) {
        send(new ViewCommand<AddressView>("showError", SkipStrategy.class) {
            @Override
            public void apply(AddressView view) {
                view.showError(error);
            }
        });
    }
}
