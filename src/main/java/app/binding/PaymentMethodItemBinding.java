/*
 * Binds a payment method row, a ConstraintLayout holding an icon image and a radio button, into
 * two typed fields. There is no inflate method, so callers inflate the row themselves and pass the
 * root to bind. bind looks up payment_icon, then radio_button, and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final GoulashRadioButton radioButton;

  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentIcon, @NonNull GoulashRadioButton radioButton) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payment_icon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only with both views found. The root must be a ConstraintLayout or the cast fails,
      // and getRoot then returns that same root.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, paymentIcon, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
