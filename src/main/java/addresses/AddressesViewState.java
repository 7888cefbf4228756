/*
 * Moxy view state of the address list: showAddresses and showError become ViewCommands that send
 * stores and replays on every attached view. With AddToEndSingleStrategy a new list replaces the
 * stored one, so a view that attaches later gets only the newest.
 */
package addresses;

import address.view.AddressesView;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.obterel.android.feature.address.model.AddressModel;

/** Keeps the last list for views that attach later; an error reaches only the views attached. */
public class AddressesViewState extends MvpViewState<AddressesView> implements AddressesView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<AddressesView> command) {
        // Stored before the view check, so a list sent while no view is attached still reaches the
        // next one.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressesView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddresses(final List<? extends AddressModel> addresses) {
        send(new ViewCommand<AddressesView>("showAddresses", AddToEndSingleStrategy.class) {
            @Override
            public void apply(AddressesView view) {
                view.showAddresses(addresses);
            }
        });
    }

    @Override
    public void showError(final String error) {
        // Under SkipStrategy nothing is stored, so an error sent with no view attached is lost.
        send(new ViewCommand<AddressesView>("showError", SkipStrategy.class) {
            @Override
            public void apply(AddressesView view) {
                view.showError(error);
            }
        });
    }
}
