/*
 * Collects the nine views of a card payment form held in a FrameLayout root: four input layouts
 * for card number, date, CVV and cardholder name, a save checkbox, an icon, a constraint Barrier,
 * the payment button and a toolbar title. bind searches an already inflated root for each ID in
 * field order. It returns the holder only when all nine are present and otherwise throws on the
 * first absent one. The class has no inflate method, so the layout must be inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;

public final class CardPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoulashInputLayout cardCvvTil;

    @NonNull
    public final GoulashInputLayout cardDateMonthYearTil;

    @NonNull
    public final GoulashInputLayout cardNumberTil;

    @NonNull
    public final GoulashCheckBox cardSaveCheckBox;

    @NonNull
    public final GoulashInputLayout cardholderNameTil;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * A Barrier is a ConstraintLayout helper with no drawn content of its own. Its lookup still
     * succeeds only if the layout declares a view with this ID.
     */
    @NonNull
    public final Barrier inputBarrier;

    @NonNull
    public final GoulashButton paymentButton;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Private, and bind, its only caller, passes views that have each been checked for null.
     */
    private CardPaymentBinding(@NonNull FrameLayout rootView,
            @NonNull GoulashInputLayout cardCvvTil,
            @NonNull GoulashInputLayout cardDateMonthYearTil,
            @NonNull GoulashInputLayout cardNumberTil, @NonNull GoulashCheckBox cardSaveCheckBox,
            @NonNull GoulashInputLayout cardholderNameTil, @NonNull AppCompatImageView icon,
            @NonNull Barrier inputBarrier, @NonNull GoulashButton paymentButton,
            @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.cardCvvTil = cardCvvTil;
        this.cardDateMonthYearTil = cardDateMonthYearTil;
        this.cardNumberTil = cardNumberTil;
        this.cardSaveCheckBox = cardSaveCheckBox;
        this.cardholderNameTil = cardholderNameTil;
        this.icon = icon;
        this.inputBarrier = inputBarrier;
        this.paymentButton = paymentButton;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPaymentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds that
        // lookup's ID for the error message.
        int id;
        // The labeled block lets all nine checks share one error path: any null breaks out, and
        // control reaches the return inside only when every lookup succeeds.
        missingId: {
            id = R.id.card_cvv_til;
            GoulashInputLayout cardCvvTil = ViewBindings.findChildViewById(rootView, R.id.card_cvv_til);
            if (cardCvvTil == null) {
                break missingId;
            }

            id = R.id.card_date_month_year_til;
            GoulashInputLayout cardDateMonthYearTil = ViewBindings.findChildViewById(rootView, R.id.card_date_month_year_til);
            if (cardDateMonthYearTil == null) {
                break missingId;
            }

            id = R.id.card_number_til;
            GoulashInputLayout cardNumberTil = ViewBindings.findChildViewById(rootView, R.id.card_number_til);
            if (cardNumberTil == null) {
                break missingId;
            }

            id = R.id.card_save_check_box;
            GoulashCheckBox cardSaveCheckBox = ViewBindings.findChildViewById(rootView, R.id.card_save_check_box);
            if (cardSaveCheckBox == null) {
                break missingId;
            }

            id = R.id.cardholder_name_til;
            GoulashInputLayout cardholderNameTil = ViewBindings.findChildViewById(rootView, R.id.cardholder_name_til);
            if (cardholderNameTil == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            // Lookups run in field order, so if both inputBarrier and payment_button were absent,
            // the message would name inputBarrier.
            id = R.id.inputBarrier;
            Barrier inputBarrier = ViewBindings.findChildViewById(rootView, R.id.inputBarrier);
            if (inputBarrier == null) {
                break missingId;
            }

            id = R.id.payment_button;
            GoulashButton paymentButton = ViewBindings.findChildViewById(rootView, R.id.payment_button);
            if (paymentButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout, because the lookups
            // above do not check the root's type.
            return new CardPaymentBinding((FrameLayout) rootView, cardCvvTil, cardDateMonthYearTil, cardNumberTil,
                                          cardSaveCheckBox, cardholderNameTil, icon, inputBarrier, paymentButton,
                                          toolbarTitle);
        }
        // Resolves the numeric ID to its full resource name in package:type/entry form, for
        // example one ending in id/card_cvv_til when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
