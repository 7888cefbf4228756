/*
 * Relays SelectCityPresenter's four commands to every attached SelectCityView through the command
 * queue. The queue's strategies decide what a view attaching later receives: the latest list and
 * loading flag, never a past error, and the saved notice only until it has run once. All four
 * commands pass through send.
 */
package ru.obterel.android.feature.address.screen.city;

import java.util.List;
import model.City;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Keeps the last list and loading flag for views that attach later; the saved city is told once. */
public class SelectCityViewState extends MvpViewState<SelectCityView> implements SelectCityView {

    /** Records the command (its strategy keeps it for views attached later or not), then runs it on the views. */
    private void send(ViewCommand<SelectCityView> command) {
        viewCommands.beforeApply(command);
        // With no view attached, the command stays recorded as far as its strategy allows, and
        // afterApply is not called.
        if (hasNotView()) {
            return;
        }
        for (SelectCityView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCities(final List<City> cities, final Integer selectedId) {
        // A new list replaces the one kept before, so a returning view gets only the latest filter
        // result and mark.
        send(new ViewCommand<SelectCityView>("showCities", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SelectCityView view) {
                view.showCities(cities, selectedId);
            }
        });
    }

    @Override
    public void showLoading(final boolean value) {
        // The loading flag follows the same keep-latest rule, so a view returning in the middle of
        // a request still sees the spinner.
        send(new ViewCommand<SelectCityView>("showLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SelectCityView view) {
                view.showLoading(value);
            }
        });
    }

    @Override
    public void showError(final String error) {
        // An error sent while no view is attached is lost, not shown on return.
        send(new ViewCommand<SelectCityView>("showError", SkipStrategy.class) {
            @Override
            public void apply(SelectCityView view) {
                view.showError(error);
            }
        });
    }

    @Override
    public void onCitySaved() {
        // Kept until one view has run it, then dropped.
        send(new ViewCommand<SelectCityView>("onCitySaved", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SelectCityView view) {
                view.onCitySaved();
            }
        });
    }
}
