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

    @Override
    public void showCities(List<City> cities, Integer selectedId) {
        ShowCitiesCommand command = new ShowCitiesCommand(cities, selectedId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectCityView view : views) {
            view.showCities(cities, selectedId);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCitiesCommand extends ViewCommand<SelectCityView> {
        public final List<City> cities;
        public final Integer selectedId;

        ShowCitiesCommand(List<City> cities, Integer selectedId) {
            super("showCities", AddToEndSingleStrategy.class);
            this.cities = cities;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(SelectCityView view) {
            view.showCities(cities, selectedId);
        }
    }

    @Override
    public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectCityView view : views) {
            view.showLoading(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SelectCityView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SelectCityView view) {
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
        for (SelectCityView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SelectCityView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SelectCityView view) {
            view.showError(error);
        }
    }

    @Override
    public void onCitySaved() {
        OnCitySavedCommand command = new OnCitySavedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectCityView view : views) {
            view.onCitySaved();
        }
        viewCommands.afterApply(command);
    }

    public class OnCitySavedCommand extends ViewCommand<SelectCityView> {

        OnCitySavedCommand() {
            super("onCitySaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectCityView view) {
            view.onCitySaved();
        }
    }
}
