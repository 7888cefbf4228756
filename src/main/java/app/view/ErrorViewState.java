/*
 * Forwards showThrowError to every attached ShowableView through Moxy's command queue, wrapping
 * the call in ShowErrorCommand so the queue's strategy decides whether it is kept for replay.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ErrorViewState extends MvpViewState<ShowableView> implements ShowableView {

    @Override
    public void showThrowError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShowableView view : views) {
            view.showThrowError(e);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ShowableView> {
        public final Throwable error;

        ShowErrorCommand(Throwable e) {
            // SkipStrategy queues nothing, so an error raised while no view is attached is dropped
            // and is not shown when a view attaches later.
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(ShowableView mvpView) {
            mvpView.showThrowError(error);
        }
    }
}
