package ru.obterel.android.feature.address;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** The flow opens its first screen once; errors reach only the views attached. */
public class SelectDeliveryFlowViewState extends MvpViewState<SelectDeliveryFlowView> implements SelectDeliveryFlowView {

    @Override
    public void openFirstScreen(boolean chooseCity) {
        OpenFirstScreenCommand command = new OpenFirstScreenCommand(chooseCity);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectDeliveryFlowView view : views) {
            view.openFirstScreen(chooseCity);
        }
        viewCommands.afterApply(command);
    }

    public class OpenFirstScreenCommand extends ViewCommand<SelectDeliveryFlowView> {
        public final boolean chooseCity;

        OpenFirstScreenCommand(boolean chooseCity) {
            super("openFirstScreen", OneExecutionStateStrategy.class);
            this.chooseCity = chooseCity;
        }

        @Override
        public void apply(SelectDeliveryFlowView view) {
            view.openFirstScreen(chooseCity);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectDeliveryFlowView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SelectDeliveryFlowView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SelectDeliveryFlowView view) {
            view.showError(error);
        }
    }
}
