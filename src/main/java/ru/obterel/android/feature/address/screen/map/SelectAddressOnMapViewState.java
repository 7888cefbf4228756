package ru.obterel.android.feature.address.screen.map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Keeps the last place and address for views that attach later; the stop list and closing happen once. */
public class SelectAddressOnMapViewState extends MvpViewState<SelectAddressOnMapView> implements SelectAddressOnMapView {

    @Override
    public void moveTo(double lat, double lng) {
        MoveToCommand command = new MoveToCommand(lat, lng);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            view.moveTo(lat, lng);
        }
        viewCommands.afterApply(command);
    }

    public class MoveToCommand extends ViewCommand<SelectAddressOnMapView> {
        public final double lat;
        public final double lng;

        MoveToCommand(double lat, double lng) {
            super("moveTo", AddToEndSingleStrategy.class);
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void apply(SelectAddressOnMapView view) {
            view.moveTo(lat, lng);
        }
    }

    @Override
    public void showAddress(String title, String details, boolean canSave) {
        ShowAddressCommand command = new ShowAddressCommand(title, details, canSave);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            view.showAddress(title, details, canSave);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAddressCommand extends ViewCommand<SelectAddressOnMapView> {
        public final String title;
        public final String details;
        public final boolean canSave;

        ShowAddressCommand(String title, String details, boolean canSave) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.title = title;
            this.details = details;
            this.canSave = canSave;
        }

        @Override
        public void apply(SelectAddressOnMapView view) {
            view.showAddress(title, details, canSave);
        }
    }

    @Override
    public void showStopList() {
        ShowStopListCommand command = new ShowStopListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            view.showStopList();
        }
        viewCommands.afterApply(command);
    }

    public class ShowStopListCommand extends ViewCommand<SelectAddressOnMapView> {

        ShowStopListCommand() {
            super("showStopList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectAddressOnMapView view) {
            view.showStopList();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<SelectAddressOnMapView> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectAddressOnMapView view) {
            view.close();
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SelectAddressOnMapView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SelectAddressOnMapView view) {
            view.showError(error);
        }
    }
}
