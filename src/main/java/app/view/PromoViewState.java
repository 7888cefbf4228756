/*
 * Wraps each PromoView call made by a presenter in a Moxy ViewCommand and forwards it to every
 * attached view, so a view that attaches later can be brought up to date by replaying the queued
 * commands. Each overriding method keeps the same order: build the command, hand it to
 * viewCommands.beforeApply so its strategy can queue it, return early if no view is attached,
 * otherwise call the same method on each view, and finish with afterApply. The inner command
 * classes keep the call's arguments and name the strategy that decides how long the command stays
 * queued. Two of them share one tag, so the bonuses check state and the promo-event check state
 * replace each other in the queue.
 */
package app.view;

import model.Promoevent;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import promo.PromoModel;

import ru.obterel.android.feature.cart.confirmation.dialog.partial.PartialPaymentDialog;

public class PromoViewState extends MvpViewState<PromoView> implements PromoView {

    @Override
    public void showPromoChanged(int newPromoId, int previousPromoId) {
        ShowPromoConfirmationCommand command = new ShowPromoConfirmationCommand(newPromoId, previousPromoId);
        // beforeApply runs before the view check, so with OneExecutionStateStrategy the
        // confirmation is queued even when no view is attached.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves a one-shot command in the queue until a
        // view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoChanged(newPromoId, previousPromoId);
        }

        // For a one-shot command, afterApply takes it back out of the queue, so a view that
        // reattaches later is not shown the same confirmation twice.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPromoResult(boolean isSuccess) {
        UpdateInputStrokeCommand command = new UpdateInputStrokeCommand(isSuccess);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoResult(isSuccess);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPromoevent(Promoevent promoevent, boolean isNewPromo) {
        ShowDialogPromoEventCommand command = new ShowDialogPromoEventCommand(promoevent, isNewPromo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoevent(promoevent, isNewPromo);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void resetPromo() {
        // Each call queues a new one-shot command, so two calls made while no view is attached are
        // both replayed.
        ShowToastApplyPromoCommand command = new ShowToastApplyPromoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.resetPromo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBonusesChecked(boolean isChecked) {
        // This command and SetCheckedUserCommand carry the same tag, so queuing either one removes
        // any earlier queued command of either kind.
        SetCheckedTagCommand command = new SetCheckedTagCommand(isChecked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.setBonusesChecked(isChecked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showLoading(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCheckedPromoevents(boolean isChecked, boolean isUserSet) {
        // Sends both flags to the view unchanged; the shared tag means this call also replaces a
        // pending setBonusesChecked command.
        SetCheckedUserCommand command = new SetCheckedUserCommand(isChecked, isUserSet);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.setCheckedPromoevents(isChecked, isUserSet);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPromoevents(List<Promoevent> promoevents) {
        UpdatePromoeventsCommand command = new UpdatePromoeventsCommand(promoevents);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoevents(promoevents);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPartialPayment(PartialPaymentDialog.PartialPaymentModel model) {
        ShowBonusesPartialPaymentCommand command = new ShowBonusesPartialPaymentCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPartialPayment(model);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPromoModel(PromoModel model) {
        UpdatePartialBonusesCommand command = new UpdatePartialBonusesCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoModel(model);
        }

        viewCommands.afterApply(command);
    }

    public class UpdatePartialBonusesCommand extends ViewCommand<PromoView> {
        public final PromoModel model;

        UpdatePartialBonusesCommand(PromoModel model) {
            // AddToEndSingleStrategy keeps only the latest command of this class, so a reattached
            // view receives just the most recent PromoModel.
            super("updatePartialBonusesView", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoModel(model);
        }
    }

    public class ShowBonusesPartialPaymentCommand extends ViewCommand<PromoView> {
        public final PartialPaymentDialog.PartialPaymentModel model;

        ShowBonusesPartialPaymentCommand(PartialPaymentDialog.PartialPaymentModel model) {
            // One-shot so the partial-payment dialog is delivered once and not reopened each time
            // a view reattaches.
            super("showBonusesPartialPaymentDialog", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPartialPayment(model);
        }
    }

    public class SetCheckedTagCommand extends ViewCommand<PromoView> {
        public final boolean isChecked;

        SetCheckedTagCommand(boolean isChecked) {
            // The tag, not the class, drives replacement under AddToEndSingleTagStrategy, which is
            // why both check-state commands use this exact string.
            super("SeparateBonusesAndPromocodesView.TAG.SetChecked", AddToEndSingleTagStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.setBonusesChecked(isChecked);
        }
    }

    public class UpdatePromoeventsCommand extends ViewCommand<PromoView> {
        public final List<Promoevent> promoevents;

        UpdatePromoeventsCommand(List<Promoevent> promoevents) {
            // Only the latest list survives in the queue; earlier showPromoevents calls are
            // dropped from replay.
            super("updatePromoeventsView", AddToEndSingleStrategy.class);
            this.promoevents = promoevents;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoevents(promoevents);
        }
    }

    public class SetCheckedUserCommand extends ViewCommand<PromoView> {
        public final boolean isChecked;
        public final boolean isUserSet;

        SetCheckedUserCommand(boolean isChecked, boolean isUserSet) {
            // Same tag as SetCheckedTagCommand: setBonusesChecked(true) followed by
            // setCheckedPromoevents(false, true) leaves only this command queued, so a reattaching
            // view gets setCheckedPromoevents(false, true) alone.
            super("SeparateBonusesAndPromocodesView.TAG.SetChecked", AddToEndSingleTagStrategy.class);
            this.isChecked = isChecked;
            this.isUserSet = isUserSet;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.setCheckedPromoevents(isChecked, isUserSet);
        }
    }

    public class ShowPromoConfirmationCommand extends ViewCommand<PromoView> {
        public final int newPromoId;
        public final int previousPromoId;

        ShowPromoConfirmationCommand(int newPromoId, int previousPromoId) {
            // Keeps both ids so a view that attaches late gets the same pair passed to
            // showPromoChanged.
            super("showPromoConfirmation", OneExecutionStateStrategy.class);
            this.newPromoId = newPromoId;
            this.previousPromoId = previousPromoId;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoChanged(newPromoId, previousPromoId);
        }
    }

    public class ShowDialogPromoEventCommand extends ViewCommand<PromoView> {
        public final Promoevent promoevent;
        public final boolean isNewPromo;

        ShowDialogPromoEventCommand(Promoevent promoevent, boolean isNewPromo) {
            // One-shot, so the promo-event dialog appears once even if the view is recreated
            // afterwards.
            super("showDialogPromoEvent", OneExecutionStateStrategy.class);
            this.promoevent = promoevent;
            this.isNewPromo = isNewPromo;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoevent(promoevent, isNewPromo);
        }
    }

    public class ShowToastApplyPromoCommand extends ViewCommand<PromoView> {
        ShowToastApplyPromoCommand() {
            // Carries no arguments; applying it calls resetPromo on the view.
            super("showToastSuccessApplyPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.resetPromo();
        }
    }

    public class UpdateInputStrokeCommand extends ViewCommand<PromoView> {
        public final boolean isSuccess;

        UpdateInputStrokeCommand(boolean isSuccess) {
            // Only the latest result is kept, so after showPromoResult(false) then
            // showPromoResult(true) a reattached view sees only true.
            super("updateInputStroke", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoResult(isSuccess);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PromoView> {
        public final boolean value;

        ShowLoadingCommand(boolean value) {
            // Only the latest flag is replayed: after showLoading(true) then showLoading(false), a
            // view attaching later receives just false, so the loader stays hidden instead of
            // flashing on and off.
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class ShowErrorCommand extends ViewCommand<PromoView> {
        public final String error;

        ShowErrorCommand(String error) {
            // SkipStrategy never queues the message, so an error sent while no view is attached is
            // lost and is not replayed.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showError(error);
        }
    }
}
