/*
 * Moxy view state for SearchView that records calls so that views attaching later can be brought
 * up to date. Each method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply. It then forwards the call to each attached view and finally calls
 * afterApply. The strategy class named in each command's constructor decides whether the queue
 * keeps the command, and replay on attach goes through the command's apply.
 */
package search;

import java.util.List;

import model.Cart;
import model.ProductDetails;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showView() {
        SearchViewState.ShowViewCommand showViewCommand
                = new SearchViewState.ShowViewCommand();
        // beforeApply runs ahead of the view check, so the strategy records the command even when
        // no view is attached.
        viewCommands.beforeApply(showViewCommand);

        // Returning here skips afterApply. Under OneExecutionStateStrategy the command therefore
        // stays queued and runs once on the next view to attach.
        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showView();
        }

        // For a one-shot command, afterApply removes it from the queue once the attached views
        // have received it.
        viewCommands.afterApply(showViewCommand);
    }

    @Override
    public void doOnCartUpdates(Cart cart) {
        SearchViewState.DoOnCartUpdatesCommand doOnCartUpdatesCommand
                = new SearchViewState.DoOnCartUpdatesCommand(cart);
        // Under AddToEndSingleStrategy the new command replaces any queued DoOnCartUpdatesCommand,
        // so only the latest cart is replayed.
        viewCommands.beforeApply(doOnCartUpdatesCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.doOnCartUpdates(cart);
        }

        viewCommands.afterApply(doOnCartUpdatesCommand);
    }

    @Override
    public void showCardCatalogItem(int id) {
        SearchViewState.ShowCardCatalogItemCommand showCardCatalogItemCommand
                = new SearchViewState.ShowCardCatalogItemCommand(id);
        viewCommands.beforeApply(showCardCatalogItemCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showCardCatalogItem(id);
        }

        viewCommands.afterApply(showCardCatalogItemCommand);
    }

    @Override
    public void showThrowError(Throwable e) {
        SearchViewState.ShowThrowErrorCommand showThrowErrorCommand
                = new SearchViewState.ShowThrowErrorCommand(e);
        // SkipStrategy keeps nothing, so the error reaches only views attached right now, and a
        // view attaching later never sees it.
        viewCommands.beforeApply(showThrowErrorCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showThrowError(e);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    @Override
    public void showError(String error) {
        SearchViewState.ShowErrorCommand showErrorCommand
                = new SearchViewState.ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showSearchHistory(List<String> history) {
        SearchViewState.ShowSearchHistoryCommand showSearchHistoryCommand
                = new SearchViewState.ShowSearchHistoryCommand(history);
        // The command stores the list reference, not a copy, so replay shows what the list holds
        // at replay time.
        viewCommands.beforeApply(showSearchHistoryCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showSearchHistory(history);
        }

        viewCommands.afterApply(showSearchHistoryCommand);
    }

    @Override
    public void updateCatalogItem(int id) {
        SearchViewState.UpdateCatalogItemCommand updateCatalogItemCommand
                = new SearchViewState.UpdateCatalogItemCommand(id);
        // AddToEndSingleStrategy matches by command class, not by id. For example,
        // updateCatalogItem(3) then updateCatalogItem(7) with no view attached leaves only the
        // update for 7 to replay.
        viewCommands.beforeApply(updateCatalogItemCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.updateCatalogItem(id);
        }

        viewCommands.afterApply(updateCatalogItemCommand);
    }

    @Override
    public void showLoading(boolean value) {
        SearchViewState.ShowLoadingCommand showLoadingCommand
                = new SearchViewState.ShowLoadingCommand(value);
        // Example: showLoading(true) then showLoading(false) leaves one queued command with value
        // false, so an attaching view receives only false.
        viewCommands.beforeApply(showLoadingCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showLoading(value);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showResultSearch(List<ProductDetails> items, boolean isSearchItems) {
        SearchViewState.ShowResultSearchCommand showResultSearchCommand
                = new SearchViewState.ShowResultSearchCommand(items, isSearchItems);
        // Items and the flag are kept in one command, so replay passes them together exactly as
        // given in the same call.
        viewCommands.beforeApply(showResultSearchCommand);

        if (SearchViewState.this.hasNotView()) {
            return;
        }

        for (SearchView view : SearchViewState.this.views) {
            view.showResultSearch(items, isSearchItems);
        }

        viewCommands.afterApply(showResultSearchCommand);
    }

    /**
     * One-shot command: beforeApply queues it and afterApply removes it, so a view that has
     * already been shown is not shown again on reattach.
     */
    public class ShowViewCommand extends ViewCommand<SearchView> {
        ShowViewCommand() {
            super("showView", OneExecutionStateStrategy.class);
        }

        /**
         * apply calls the view directly, so replaying a command neither goes through this view
         * state nor records it again.
         */
        @Override
        public void apply(SearchView mvpView) {
            mvpView.showView();
        }
    }

    public class DoOnCartUpdatesCommand extends ViewCommand<SearchView> {
        public final Cart cart;

        DoOnCartUpdatesCommand(Cart cart) {
            super("doOnCartUpdates", AddToEndSingleStrategy.class);
            this.cart = cart;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.doOnCartUpdates(cart);
        }
    }

    /**
     * The id is delivered once, either to the views attached when it is sent or else to the next
     * view to attach.
     */
    public class ShowCardCatalogItemCommand extends ViewCommand<SearchView> {
        public final int id;

        ShowCardCatalogItemCommand(int id) {
            super("showCardCatalogItem", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showCardCatalogItem(id);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<SearchView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showThrowError(throwable);
        }
    }

    /**
     * Handled like ShowThrowErrorCommand under SkipStrategy, so a message sent with no view
     * attached is dropped.
     */
    public class ShowErrorCommand extends ViewCommand<SearchView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowSearchHistoryCommand extends ViewCommand<SearchView> {
        public final List<String> history;

        ShowSearchHistoryCommand(List<String> history) {
            super("showSearchHistory", AddToEndSingleStrategy.class);
            this.history = history;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showSearchHistory(history);
        }
    }

    public class UpdateCatalogItemCommand extends ViewCommand<SearchView> {
        public final int id;

        UpdateCatalogItemCommand(int id) {
            super("updateCatalogItem", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.updateCatalogItem(id);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SearchView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class ShowResultSearchCommand extends ViewCommand<SearchView> {
        public final List<ProductDetails> items;

        public final boolean isSearchItems;

        ShowResultSearchCommand(List<ProductDetails> items, boolean isSearchItems) {
            super("showResultSearch", AddToEndSingleStrategy.class);
            this.items = items;
            this.isSearchItems = isSearchItems;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showResultSearch(items, isSearchItems);
        }
    }
}
