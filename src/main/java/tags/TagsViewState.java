/*
 * Sits between the tags presenter and its views under Moxy. Each call becomes a command that the
 * view-command queue records under its strategy, and is then forwarded to every attached view.
 */
package tags;

import java.util.List;

import app.tags.TagsView;
import model.TagItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the tags dialog: the latest tag list is kept and replayed to a view that
 * attaches later; dismiss runs once.
 */
public class TagsViewState extends MvpViewState<TagsView> implements TagsView {

    @Override
    public void showTags(List<TagItem> tags) {
        ShowTagsCommand command = new ShowTagsCommand(tags);
        // The command is recorded before the no-view check, so a call made while no view is
        // attached is still queued and replayed when one attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TagsView view : views) {
            view.showTags(tags);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TagsView view : views) {
            view.dismiss();
        }
        // Once dismiss has reached the views, its one-execution strategy drops it from the queue,
        // so a view attaching later is not dismissed again.
        viewCommands.afterApply(command);
    }

    public class ShowTagsCommand extends ViewCommand<TagsView> {
        public final List<TagItem> tags;

        ShowTagsCommand(List<TagItem> tags) {
            // AddToEndSingle keeps only the newest showTags, so a reattaching view gets the last
            // list once and not every earlier one.
            super("showTags", AddToEndSingleStrategy.class);
            this.tags = tags;
        }

        @Override
        public void apply(TagsView mvpView) {
            mvpView.showTags(tags);
        }
    }

    public class DismissCommand extends ViewCommand<TagsView> {
        DismissCommand() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TagsView mvpView) {
            mvpView.dismiss();
        }
    }
}
