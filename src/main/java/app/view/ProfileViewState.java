/*
 * Stores and forwards the profile screen's view commands: cart count, a visibility flag, errors,
 * the user, settings with the user, and menu items. Each method wraps its arguments in a command,
 * passes it through viewCommands, and calls every attached ProfileView directly. The nested
 * commands repeat those calls in apply when the state replays to a view that attaches later.
 * Command class names and tag strings differ from the methods they replay; for example,
 * ShowDepartmentsCommand replays showCartCount.
 */
package app.view;

import menu.BurgerMenuItem;
import model.User;

import java.util.List;

import app.settings.AppSettingsState;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each method records its command with beforeApply before checking for views, so the state is kept
 * while detached. afterApply runs only after delivery, and the early return skips it.
 */
public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void showCartCount(int count) {
        // The command class decides what is replaced: under AddToEndSingleStrategy a newer
        // ShowDepartmentsCommand drops the older one, so only the latest count is replayed.
        ShowDepartmentsCommand command = new ShowDepartmentsCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showCartCount(count);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Only the most recent visibility flag stays in the state, so a view that attaches later
        // gets the current value, not every toggle.
        ShowUnreadMessagesCommand command = new ShowUnreadMessagesCommand(visibility);
        viewCommands.beforeApply(command);

        // Returning here skips both delivery and afterApply, but the flag still waits in the
        // state.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setVisibility(visibility);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrowError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);

        // Under SkipStrategy beforeApply stores nothing, so an error sent with no view attached is
        // dropped here.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showThrowError(e);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUser(User user) {
        // Only the latest user is replayed, because a later showUser replaces this command.
        // showSettings keeps its own user in a separate command, which this call leaves alone.
        ShowUserDataCommand command = new ShowUserDataCommand(user);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view is called with the same User reference that the command keeps.
        for (ProfileView view : views) {
            view.showUser(user);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSettings(AppSettingsState settings, User user) {
        // Settings and user go into one command, so a replay always passes them as the same pair
        // that was last sent.
        ShowBonusProgramCommand command = new ShowBonusProgramCommand(settings, user);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showSettings(settings, user);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<BurgerMenuItem> items) {
        // The command keeps this list reference as given. Later changes to the same list show up
        // when it is replayed to a newly attached view.
        ShowNavigationItemsCommand command = new ShowNavigationItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showUser with the stored User reference, under the tag showUserData.
     */
    public class ShowUserDataCommand extends ViewCommand<ProfileView> {
        public final User user;

        ShowUserDataCommand(User user) {
            super("showUserData", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showUser(user);
        }
    }

    /**
     * Replays showCartCount. count is an int, so 0 is stored and replayed like any other value.
     */
    public class ShowDepartmentsCommand extends ViewCommand<ProfileView> {
        public final int count;

        ShowDepartmentsCommand(int count) {
            super("showDepartments", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showCartCount(count);
        }
    }

    /**
     * Replays showSettings with the stored pair. A newer showSettings call replaces both at once
     * and leaves ShowUserDataCommand as it is.
     */
    public class ShowBonusProgramCommand extends ViewCommand<ProfileView> {
        public final AppSettingsState settings;
        public final User user;

        ShowBonusProgramCommand(AppSettingsState settings, User user) {
            super("showBonusProgram", AddToEndSingleStrategy.class);
            this.settings = settings;
            this.user = user;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showSettings(settings, user);
        }
    }

    /**
     * Replays setVisibility; the tag is showUnreadMessages, but the value is the plain flag given
     * to setVisibility.
     */
    public class ShowUnreadMessagesCommand extends ViewCommand<ProfileView> {
        public final boolean visibility;

        ShowUnreadMessagesCommand(boolean visibility) {
            super("showUnreadMessages", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setVisibility(visibility);
        }
    }

    /**
     * Replays showItems with the stored list of menu items, under AddToEndSingleStrategy like the
     * other data commands.
     */
    public class ShowNavigationItemsCommand extends ViewCommand<ProfileView> {
        public final List<BurgerMenuItem> items;

        ShowNavigationItemsCommand(List<BurgerMenuItem> items) {
            super("showNavigationItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showItems(items);
        }
    }

    /**
     * The only SkipStrategy command in this class, so errors are the one call that a reattached
     * profile view never receives again.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ProfileView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showThrowError(error);
        }
    }
}
