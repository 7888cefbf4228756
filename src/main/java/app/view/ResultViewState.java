/*
 * Buffers and forwards the result screen's commands: the screen model, the progress flag, an error
 * message and the finished flag. Every setter follows one order: build a command, hand it to
 * viewCommands.beforeApply, return if no view is attached, otherwise call each ResultView and then
 * afterApply. The nested commands replay those calls through apply.
 */
package app.view;

import ui.ScreenModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Model, progress and finished flag are each kept as their latest value for replay. showError uses
 * SkipStrategy and is dropped when no view is attached.
 */
public class ResultViewState extends MvpViewState<ResultView> implements ResultView {
    /**
     * A newer model replaces the older RenderImageCommand, so a view attaching later gets only the
     * last model, not each one in turn.
     */
    @Override
    public void showModel(ScreenModel model) {
        RenderImageCommand command = new RenderImageCommand(model);
        // Recording comes first, so a model sent while no view is attached still reaches the next
        // view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ResultView view : views) {
            view.showModel(model);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean isShow) {
        // Only the last progress flag is kept, so a view that attaches mid-load still shows the
        // current loading state.
        ShowLoadingCommand command = new ShowLoadingCommand(isShow);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ResultView view : views) {
            view.setProgressVisible(isShow);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int message) {
        // The int message is passed through unchanged. It is not stored, so a view attaching later
        // never sees it.
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same int message, and no trace of it remains after this
        // loop.
        for (ResultView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFinished(boolean isFinished) {
        // The last setFinished value stays in the state and is replayed to every view that
        // attaches later, until a newer call replaces it.
        FinishDialogCommand command = new FinishDialogCommand(isFinished);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ResultView view : views) {
            view.setFinished(isFinished);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setProgressVisible; its tag showLoading is only a label and does not name the method
     * it calls.
     */
    public class ShowLoadingCommand extends ViewCommand<ResultView> {
        public final boolean isShow;

        ShowLoadingCommand(boolean isShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.setProgressVisible(isShow);
        }
    }

    /**
     * Replays setFinished with the stored flag. Calling setFinished(true) and then
     * setFinished(false) leaves only the false command.
     */
    public class FinishDialogCommand extends ViewCommand<ResultView> {
        public final boolean isFinished;

        FinishDialogCommand(boolean isFinished) {
            super("finishDialog", AddToEndSingleStrategy.class);
            this.isFinished = isFinished;
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.setFinished(isFinished);
        }
    }

    /**
     * Replays showModel with the ScreenModel reference stored as given.
     */
    public class RenderImageCommand extends ViewCommand<ResultView> {
        public final ScreenModel model;

        RenderImageCommand(ScreenModel model) {
            super("renderImage", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.showModel(model);
        }
    }

    /**
     * Carries the int error message to apply; under SkipStrategy it is never among the replayed
     * commands.
     */
    public class ShowErrorCommand extends ViewCommand<ResultView> {
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.showError(message);
        }
    }
}
