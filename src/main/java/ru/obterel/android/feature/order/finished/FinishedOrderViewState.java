/*
 * Stands between FinishedOrderPresenter's calls and its views. Each call becomes a command object,
 * its strategy decides through viewCommands whether it is queued, and it is then applied to every
 * attached view. When no view is attached the call stops after queuing, and the queue replays the
 * command through its apply to the next view that attaches. The commands carry their arguments in
 * final fields and a tag equal to the method name, which AddToEndSingle uses to drop the earlier
 * command of the same kind.
 */
package ru.obterel.android.feature.order.finished;

import delivery.Delivery;
import java.util.List;
import model.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ui.Product;
import ui.ProductListItem;

/**
 * Moxy view state of the finished order: the order, its rows and the loader are kept for a view
 * that attaches later; errors, dialogs and results reach it once.
 */
public class FinishedOrderViewState extends MvpViewState<FinishedOrderView> implements FinishedOrderView {

    @Override
    public void setLoading(boolean isLoading) {
        // E.g. setLoading(true) then setLoading(false) with no view leaves only the false command
        // queued, as AddToEndSingle replaces the earlier setLoading.
        SetLoadingCommand command = new SetLoadingCommand(isLoading);
        // Queuing comes before the view check, so a call made with no view is still kept for
        // replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, not only the first.
        for (FinishedOrderView view : views) {
            view.setLoading(isLoading);
        }
        // For AddToEndSingle nothing changes after applying: the command stays to be replayed on
        // the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // Returning before afterApply leaves the error queued, so the next view to attach
            // shows it once.
            return;
        }
        for (FinishedOrderView view : views) {
            view.showError(error);
        }
        // OneExecution removes the command here, after it ran, so a later attach does not show the
        // error again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showOrder(Order order, List<Product> products) {
        ShowOrderCommand command = new ShowOrderCommand(order, products);
        // Replaces any earlier showOrder, so re-attaching shows only the latest order with its
        // dishes.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showOrder(order, products);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showGifts(List<Product> gifts) {
        ShowGiftsCommand command = new ShowGiftsCommand(gifts);
        // Kept apart from showOrder under its own tag, so both the latest order and the latest
        // gifts replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showGifts(gifts);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<ProductListItem> items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        // The latest additionals list replaces any earlier one in the queue.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCartItems(List<Delivery.DeliveryStop> stops) {
        ShowCartItemsCommand command = new ShowCartItemsCommand(stops);
        // A list of unavailable dishes waits for a view and is then dropped, so the dialog opens
        // once.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showCartItems(stops);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOnlinePaymentPrompt() {
        // Once queued the prompt stays, so each re-attach shows it again.
        ShowOnlinePaymentPromptCommand command = new ShowOnlinePaymentPromptCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showOnlinePaymentPrompt();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOnlinePaymentDialog(int orderId, float amount, String description, boolean isOrderPayment) {
        // All four arguments travel in the command, including isOrderPayment, so a replay passes
        // the same values.
        ShowOnlinePaymentDialogCommand command = new ShowOnlinePaymentDialogCommand(orderId, amount, description, isOrderPayment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showOnlinePaymentDialog(orderId, amount, description, isOrderPayment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRepeatSuccess() {
        // A repeat made while no view is attached still shows its toast once a view attaches.
        ShowRepeatSuccessCommand command = new ShowRepeatSuccessCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.showRepeatSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void sendRating(int orderId, float rating) {
        // Holds the id and rating until a view runs them once.
        SendRatingCommand command = new SendRatingCommand(orderId, rating);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (FinishedOrderView view : views) {
            view.sendRating(orderId, rating);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Command for setLoading; the flag is final, so a replay shows the value the presenter sent.
     */
    public class SetLoadingCommand extends ViewCommand<FinishedOrderView> {
        public final boolean isLoading;

        SetLoadingCommand(boolean isLoading) {
            // The tag is the method name, and the strategy class is what viewCommands asks about
            // queuing.
            super("setLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            // A replay just repeats the call on the attaching view.
            mvpView.setLoading(isLoading);
        }
    }

    public class ShowErrorCommand extends ViewCommand<FinishedOrderView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // The strategy here matches the interface's OneExecution annotation.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowOrderCommand extends ViewCommand<FinishedOrderView> {
        /**
         * The list reference is stored as passed, so the replay uses that same list object.
         */
        public final Order order;
        public final List<Product> products;

        ShowOrderCommand(Order order, List<Product> products) {
            super("showOrder", AddToEndSingleStrategy.class);
            this.order = order;
            this.products = products;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showOrder(order, products);
        }
    }

    public class ShowGiftsCommand extends ViewCommand<FinishedOrderView> {
        public final List<Product> gifts;

        ShowGiftsCommand(List<Product> gifts) {
            super("showGifts", AddToEndSingleStrategy.class);
            this.gifts = gifts;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showGifts(gifts);
        }
    }

    public class ShowItemsCommand extends ViewCommand<FinishedOrderView> {
        public final List<ProductListItem> items;

        ShowItemsCommand(List<ProductListItem> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showItems(items);
        }
    }

    public class ShowCartItemsCommand extends ViewCommand<FinishedOrderView> {
        public final List<Delivery.DeliveryStop> stops;

        ShowCartItemsCommand(List<Delivery.DeliveryStop> stops) {
            super("showCartItems", OneExecutionStateStrategy.class);
            this.stops = stops;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showCartItems(stops);
        }
    }

    public class ShowOnlinePaymentPromptCommand extends ViewCommand<FinishedOrderView> {

        /**
         * Has no fields, as the prompt carries no data.
         */
        ShowOnlinePaymentPromptCommand() {
            super("showOnlinePaymentPrompt", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showOnlinePaymentPrompt();
        }
    }

    public class ShowOnlinePaymentDialogCommand extends ViewCommand<FinishedOrderView> {
        public final int orderId;
        public final float amount;
        public final String description;
        public final boolean isOrderPayment;

        ShowOnlinePaymentDialogCommand(int orderId, float amount, String description, boolean isOrderPayment) {
            super("showOnlinePaymentDialog", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.amount = amount;
            this.description = description;
            this.isOrderPayment = isOrderPayment;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showOnlinePaymentDialog(orderId, amount, description, isOrderPayment);
        }
    }

    public class ShowRepeatSuccessCommand extends ViewCommand<FinishedOrderView> {

        ShowRepeatSuccessCommand() {
            // The repeat toast is not replayed after it has been shown.
            super("showRepeatSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.showRepeatSuccess();
        }
    }

    public class SendRatingCommand extends ViewCommand<FinishedOrderView> {
        public final int orderId;
        public final float rating;

        SendRatingCommand(int orderId, float rating) {
            super("sendRating", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.rating = rating;
        }

        @Override
        public void apply(FinishedOrderView mvpView) {
            mvpView.sendRating(orderId, rating);
        }
    }
}
