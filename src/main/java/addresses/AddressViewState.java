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

    @Override
    public void showAddresses(List<Address> addresses, Integer updatePosition) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses, updatePosition);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressView view : views) {
            view.showAddresses(addresses, updatePosition);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<AddressView> {
        public final List<Address> addresses;
        public final Integer updatePosition;

        ShowAddressesCommand(List<Address> addresses, Integer updatePosition) {
            super("showAddresses", AddToEndSingleStrategy.class);
            this.addresses = addresses;
            this.updatePosition = updatePosition;
        }

        @Override
        public void apply(AddressView view) {
            view.showAddresses(addresses, updatePosition);
        }
    }

    @Override
    public void selectPosition(int position) {
        SelectPositionCommand command = new SelectPositionCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressView view : views) {
            view.selectPosition(position);
        }
        viewCommands.afterApply(command);
    }

    public class SelectPositionCommand extends ViewCommand<AddressView> {
        public final int position;

        SelectPositionCommand(int position) {
            super("selectPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(AddressView view) {
            view.selectPosition(position);
        }
    }

    @Override
    public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressView view : views) {
            view.showLoading(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<AddressView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(AddressView view) {
            view.showLoading(value);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddressView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<AddressView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView view) {
            view.showError(error);
        }
    }
}
