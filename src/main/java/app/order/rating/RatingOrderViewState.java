/*
 * Moxy view state for the order rating screen: each view call becomes a command that is recorded
 * in the queue first and then forwarded to every attached view. While no view is attached,
 * commands stay queued as their strategy allows. A later view receives them in queue order: the
 * latest order, dish scores and loading flag, plus any one-shot events it has not yet received.
 */
package app.order.rating;

import model.Order;

import model.RatingComponent;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RatingOrderViewState extends MvpViewState<RatingOrderView> implements RatingOrderView {

    /**
     * One-execution: the component title and list are shown once, even if they were sent while the
     * screen was detached.
     */
    @Override
    public void showComponentRating(String title, ArrayList<RatingComponent> components) {
        ShowComponentRatingCommand command = new ShowComponentRatingCommand(title, components);
        // Queued before the view check so that a call made while detached survives until a view
        // attaches.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves a one-execution command in the queue for
        // the next attach.
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.showComponentRating(title, components);
        }
        // For a one-execution command this removes it from the queue, so it does not show again
        // after a configuration change.
        viewCommands.afterApply(command);
    }

    /**
     * Skip strategy: only views attached at the time of the call see this error.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The success event with the order id runs on a view once; if it arrives while detached, it
     * waits for the next view.
     */
    @Override
    public void successOrderScore(int orderId) {
        SuccessOrderScoreCommand command = new SuccessOrderScoreCommand(orderId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.successOrderScore(orderId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: only the latest dish score list is replayed to a new view.
     */
    @Override
    public void setDishScoreList(List<RatingComponent> dishScores) {
        SetDishScoreListCommand command = new SetDishScoreListCommand(dishScores);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.setDishScoreList(dishScores);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Navigation is one-execution so a reattached view does not navigate again after having done
     * so once.
     */
    @Override
    public void navigateToCloudTips(Order.OrderInfo orderInfo) {
        NavigateToCloudTipsCommand command = new NavigateToCloudTipsCommand(orderInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.navigateToCloudTips(orderInfo);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution, unlike showLoading. A view that attaches later gets each hide or show call
     * once, in the order they were queued.
     */
    @Override
    public void showShimmer(boolean show) {
        ShowShimmerCommand command = new ShowShimmerCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.showShimmer(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent order is kept; two calls while detached leave just the second order for
     * the next view.
     */
    @Override
    public void initOrder(Order order) {
        InitOrderCommand command = new InitOrderCommand(order);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.initOrder(order);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution: the score list is handed to a view once and then removed.
     */
    @Override
    public void submitAdditionalScoreList(List<Order.AdditionalScore> additionalScoreList) {
        SubmitAdditionalScoreListCommand command = new SubmitAdditionalScoreListCommand(
            additionalScoreList);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.submitAdditionalScoreList(additionalScoreList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the last loading flag is kept, so true followed by false while detached replays just
     * false.
     */
    @Override
    public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.showLoading(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Skip strategy; not queued, so the message is lost if no view is attached.
     */
    @Override
    public void showErrorMessage(int message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RatingOrderView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the list reference it was given. Changes made to that list before replay reach the
     * view.
     */
    public class ShowComponentRatingCommand extends ViewCommand<RatingOrderView> {
        public final String componentsParentTitle;
        public final ArrayList<RatingComponent> components;

        ShowComponentRatingCommand(String componentsParentTitle,
            ArrayList<RatingComponent> components) {
            super("showComponentRating", OneExecutionStateStrategy.class);
            this.componentsParentTitle = componentsParentTitle;
            this.components = components;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.showComponentRating(componentsParentTitle, components);
        }
    }

    public class ShowErrorCommand extends ViewCommand<RatingOrderView> {
        public final String error;

        ShowErrorCommand(String error) {
            // The tag "showError" is also used by ShowErrorMessageCommand; both use the skip
            // strategy, so neither is ever stored.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.showError(error);
        }
    }

    public class SuccessOrderScoreCommand extends ViewCommand<RatingOrderView> {
        public final int orderId;

        SuccessOrderScoreCommand(int orderId) {
            super("successOrderScore", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.successOrderScore(orderId);
        }
    }

    public class SetDishScoreListCommand extends ViewCommand<RatingOrderView> {
        public final List<RatingComponent> dishScores;

        SetDishScoreListCommand(List<RatingComponent> dishScores) {
            // With this strategy, the tag "setDishScoreList" marks which earlier command is
            // removed when a new list arrives.
            super("setDishScoreList", AddToEndSingleStrategy.class);
            this.dishScores = dishScores;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.setDishScoreList(dishScores);
        }
    }

    public class NavigateToCloudTipsCommand extends ViewCommand<RatingOrderView> {
        /**
         * Apply passes this order info, stored under this field name, to navigateToCloudTips.
         */
        public final Order.OrderInfo cloudTipsInfo;

        NavigateToCloudTipsCommand(Order.OrderInfo cloudTipsInfo) {
            super("navigateToCloudTips", OneExecutionStateStrategy.class);
            this.cloudTipsInfo = cloudTipsInfo;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.navigateToCloudTips(cloudTipsInfo);
        }
    }

    public class ShowShimmerCommand extends ViewCommand<RatingOrderView> {
        public final boolean show;

        ShowShimmerCommand(boolean show) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.showShimmer(show);
        }
    }

    public class InitOrderCommand extends ViewCommand<RatingOrderView> {
        public final Order order;

        InitOrderCommand(Order order) {
            // Replaces any queued InitOrderCommand, keeping the queue to at most one order.
            super("initOrder", AddToEndSingleStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.initOrder(order);
        }
    }

    public class SubmitAdditionalScoreListCommand extends ViewCommand<RatingOrderView> {
        public final List<Order.AdditionalScore> additionalScores;

        SubmitAdditionalScoreListCommand(List<Order.AdditionalScore> additionalScores) {
            super("submitAdditionalScoreList", OneExecutionStateStrategy.class);
            this.additionalScores = additionalScores;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.submitAdditionalScoreList(additionalScores);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RatingOrderView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<RatingOrderView> {
        public final int message;

        ShowErrorMessageCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RatingOrderView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }
}
