/*
 * Records the checkout dialog's view commands and forwards each one to every attached
 * CheckoutDialogView. Each public method builds a command, lets viewCommands store or skip it by
 * the command's strategy, returns early when no view is attached, otherwise calls the same method
 * on each view, and then calls afterApply. Each nested command class stores the call's arguments
 * and, in apply, repeats the call on one view. That is how the state replays commands to a view
 * that attaches later.
 */
package app.view;

import model.CartItem;
import data.Message;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each command is recorded before delivery. Error commands use SkipStrategy. Every other command
 * keeps only its latest instance for replay to views that attach later.
 */
public class CheckoutDialogViewState extends MvpViewState<CheckoutDialogView> implements CheckoutDialogView {

    @Override
    public void showItemsWithMessage(List<CartItem> items, Message mes) {
        // Items and message go into one command, so they are always replayed together as last
        // sent.
        RenderChangeIngredientCommand command = new RenderChangeIngredientCommand(items, mes);
        // beforeApply comes before the view check, so the command is kept even when nothing is
        // attached. Under AddToEndSingleStrategy it first removes an earlier command of the same
        // class.
        viewCommands.beforeApply(command);

        // With no view attached, delivery and afterApply are both skipped; the stored command
        // reaches the next view when it attaches.
        if (hasNotView()) {
            return;
        }

        // Views are called directly rather than through command.apply, with the same arguments the
        // command holds.
        for (CheckoutDialogView view : views) {
            view.showItemsWithMessage(items, mes);
        }

        // afterApply gives the command's strategy its turn once every attached view has been
        // called.
        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation(List<CartItem> items, String title, String okText, String cancelText) {
        // This uses a different command class from showItemsList, so both can stay in the state.
        // Each repeat call moves its command to the end of the replay order.
        RenderStopListByArgsCommand command = new RenderStopListByArgsCommand(items, title, okText, cancelText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.showConfirmation(items, title, okText, cancelText);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrowError(Throwable e) {
        // Built like the other commands, but the SkipStrategy of ShowThrowErrorCommand means
        // beforeApply keeps nothing, so the Throwable reaches only the views attached now.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.showThrowError(e);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNavigateToMenu(boolean isNavigateToMenu) {
        // This stays in the state after delivery, so every view that attaches later receives the
        // close again until a newer call replaces it.
        CloseCommand command = new CloseCommand(isNavigateToMenu);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.setNavigateToMenu(isNavigateToMenu);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // Not stored. A default error with no view attached is dropped and not shown later.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean value) {
        // Only the last loading flag is replayed, so a reattached view does not repeat earlier
        // toggles.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.showLoading(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItemsList(List<CartItem> items) {
        // The list reference is stored as given. Later changes to it appear on replay to a newly
        // attached view.
        RenderStopListCommand command = new RenderStopListCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutDialogView view : views) {
            view.showItemsList(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showItemsList. Its class, not its tag string renderStopList, decides which earlier
     * command AddToEndSingleStrategy replaces.
     */
    public class RenderStopListCommand extends ViewCommand<CheckoutDialogView> {
        public final List<CartItem> items;

        RenderStopListCommand(List<CartItem> items) {
            super("renderStopList", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showItemsList(items);
        }
    }

    /**
     * Holds the pair sent to showItemsWithMessage; apply passes both back unchanged, including a
     * null message if one was given.
     */
    public class RenderChangeIngredientCommand extends ViewCommand<CheckoutDialogView> {
        public final List<CartItem> items;
        public final Message mes;

        RenderChangeIngredientCommand(List<CartItem> items, Message mes) {
            super("renderChangeIngredient", AddToEndSingleStrategy.class);
            this.items = items;
            this.mes = mes;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showItemsWithMessage(items, mes);
        }
    }

    /**
     * Replays setNavigateToMenu with the stored flag. Both true and false are kept, so a later
     * false call replaces an earlier true.
     */
    public class CloseCommand extends ViewCommand<CheckoutDialogView> {
        public final boolean isNavigateToMenu;

        CloseCommand(boolean isNavigateToMenu) {
            super("close", AddToEndSingleStrategy.class);
            this.isNavigateToMenu = isNavigateToMenu;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.setNavigateToMenu(isNavigateToMenu);
        }
    }

    /**
     * Holds the four arguments of showConfirmation; apply passes them back in the same order:
     * items, title, okText, cancelText.
     */
    public class RenderStopListByArgsCommand extends ViewCommand<CheckoutDialogView> {
        public final List<CartItem> items;
        public final String title;
        public final String okText;
        public final String cancelText;

        RenderStopListByArgsCommand(List<CartItem> items, String title, String okText, String cancelText) {
            super("renderStopListByArgs", AddToEndSingleStrategy.class);
            this.items = items;
            this.title = title;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showConfirmation(items, title, okText, cancelText);
        }
    }

    /**
     * After showLoading(true) and then showLoading(false), only the false command remains for a
     * view that attaches later.
     */
    public class ShowLoadingCommand extends ViewCommand<CheckoutDialogView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showLoading(value);
        }
    }

    /**
     * Carries no data. SkipStrategy keeps it out of the state, so no replay ever reaches its
     * apply.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<CheckoutDialogView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Holds the Throwable only for apply. SkipStrategy keeps it out of the replayed state, so no
     * view attaching later receives an old error.
     */
    public class ShowThrowErrorCommand extends ViewCommand<CheckoutDialogView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(CheckoutDialogView mvpView) {
            mvpView.showThrowError(error);
        }
    }
}
