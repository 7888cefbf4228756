/*
 * Moxy view state for the combo picker. Each call becomes a command object, which is handed to the
 * command queue before and after it runs and is delivered straight to every attached view. Each
 * command's strategy decides whether the queue keeps it for views that attach later.
 */
package selector;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter;
import ru.obterel.android.model.ComboModifierModel;

/**
 * Moxy view state of the combo picker: the latest group is kept and replayed to a view that
 * attaches later; a pick is never kept.
 */
public class SelectorOfComboMenuItemsViewState extends MvpViewState<SelectorOfComboMenuItemsView>
        implements SelectorOfComboMenuItemsView {

    @Override
    public void showComboModifiers(List<ComboModifierModel> models, String groupTitle) {
        ShowComboModifiersCommand command = new ShowComboModifiersCommand(models, groupTitle);
        // The queue applies the strategy here, before the attached-view check, so a command issued
        // with no view attached is still queued.
        viewCommands.beforeApply(command);
        // With no view attached, the command lives only in the queue: if the groups "Soup" and
        // then "Drinks" are shown while detached, only "Drinks" is left for the next view.
        if (hasNotView()) {
            return;
        }
        // Calls the view directly with the same arguments the command holds, which is what its
        // apply would do.
        for (SelectorOfComboMenuItemsView view : views) {
            view.showComboModifiers(models, groupTitle);
        }
        // Lets the strategy update the queue once the views have run the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void onComboModifierSelected(ComboModifierModel comboModifier,
            CartItemPresenter.Events.Selection event) {
        OnComboModifierSelectedCommand command = new OnComboModifierSelectedCommand(comboModifier, event);
        viewCommands.beforeApply(command);
        // A selection made with no view attached is dropped, because SkipStrategy never stores it.
        if (hasNotView()) {
            return;
        }
        for (SelectorOfComboMenuItemsView view : views) {
            view.onComboModifierSelected(comboModifier, event);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Inner class with public final arguments, kept in the queue and run through apply on replay.
     */
    public class ShowComboModifiersCommand extends ViewCommand<SelectorOfComboMenuItemsView> {
        public final List<ComboModifierModel> models;
        public final String groupTitle;

        ShowComboModifiersCommand(List<ComboModifierModel> models, String groupTitle) {
            super("showComboModifiers", AddToEndSingleStrategy.class);
            this.models = models;
            this.groupTitle = groupTitle;
        }

        @Override
        public void apply(SelectorOfComboMenuItemsView mvpView) {
            mvpView.showComboModifiers(models, groupTitle);
        }
    }

    public class OnComboModifierSelectedCommand extends ViewCommand<SelectorOfComboMenuItemsView> {
        public final ComboModifierModel comboModifier;
        public final CartItemPresenter.Events.Selection event;

        OnComboModifierSelectedCommand(ComboModifierModel comboModifier,
                CartItemPresenter.Events.Selection event) {
            super("onComboModifierSelected", SkipStrategy.class);
            this.comboModifier = comboModifier;
            this.event = event;
        }

        @Override
        public void apply(SelectorOfComboMenuItemsView mvpView) {
            mvpView.onComboModifierSelected(comboModifier, event);
        }
    }
}
