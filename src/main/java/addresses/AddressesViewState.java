package addresses;

import java.util.List;

import address.view.AddressesView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.obterel.android.feature.address.model.AddressModel;

/** Keeps the last list for views that attach later; an error reaches only the views attached. */
public class AddressesViewState extends MvpViewState<AddressesView> implements AddressesView {

    @Override
    public void showAddresses(List<? extends AddressModel> addresses) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressesView view : views) {
            view.showAddresses(addresses);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressesView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<AddressesView> {
        public final List<? extends AddressModel> addresses;

        ShowAddressesCommand(List<? extends AddressModel> addresses) {
            super("showAddresses", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressesView view) {
            view.showAddresses(addresses);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddressesView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressesView view) {
            view.showError(error);
        }
    }
}
