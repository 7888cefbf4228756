/*
 * Turns each call on SelectAddressOnMapView into a named ViewCommand with the strategy that the
 * interface declares, and passes every command through send. The presenter can make calls while no
 * view is attached. Each command's strategy decides whether it is queued and replayed when a view
 * attaches.
 */
package ru.obterel.android.feature.address.screen.map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Keeps the last place and address for views that attach later; the stop list and closing happen once. */
public class SelectAddressOnMapViewState extends MvpViewState<SelectAddressOnMapView> implements SelectAddressOnMapView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<SelectAddressOnMapView> command) {
        // beforeApply runs even with no view attached, so the queue is up to date for the next
        // view that attaches.
        viewCommands.beforeApply(command);
        // When no view is attached, afterApply is skipped. A one-time command such as close stays
        // queued and runs on the next view.
        if (hasNotView()) {
            return;
        }
        for (SelectAddressOnMapView view : views) {
            command.apply(view);
        }
        // Lets the strategy drop a command once it has run. One-time commands leave the queue
        // here, while AddToEndSingle commands stay.
        viewCommands.afterApply(command);
    }

    @Override
    public void moveTo(final double lat, final double lng) {
        // Calling moveTo twice while detached keeps only the second point. The new command
        // replaces the older one with the same name.
        send(new ViewCommand<SelectAddressOnMapView>("moveTo", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SelectAddressOnMapView view) {
                view.moveTo(lat, lng);
            }
        });
    }

    @Override
    public void showAddress(final String title, final String details, final boolean canSave) {
        send(new ViewCommand<SelectAddressOnMapView>("showAddress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SelectAddressOnMapView view) {
                view.showAddress(title, details, canSave);
            }
        });
    }

    @Override
    public void showStopList() {
        send(new ViewCommand<SelectAddressOnMapView>("showStopList", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SelectAddressOnMapView view) {
                view.showStopList();
            }
        });
    }

    @Override
    public void close() {
        send(new ViewCommand<SelectAddressOnMapView>("close", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SelectAddressOnMapView view) {
                view.close();
            }
        });
    }

    @Override
    public void showError(final String error) {
        // With SkipStrategy the error is never queued, so an error sent while no view is attached
        // is lost.
        send(new ViewCommand<SelectAddressOnMapView>("showError", SkipStrategy.class) {
            @Override
            public void apply(SelectAddressOnMapView view) {
                view.showError(error);
            }
        });
    }
}
