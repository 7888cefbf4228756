/*
 * Binds the bonus card layout: a LinearLayout root with an info container, a registration text, an
 * info button and four text views. bind looks up the seven ids one by one and stops at the first
 * that is absent. A complete set is wrapped in the binding, and an absent one is reported by its
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class BonusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bonusCardInfo;

  @NonNull
  public final TextView bonusCardRegistration;

  /**
   * Filled from img_bonus_amount_info; several fields here drop the img_ or tv_ prefix of their
   * id.
   */
  @NonNull
  public final ImageButton bonusAmountInfoButton;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusStatus;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView user;

  private BonusCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bonusCardInfo, @NonNull TextView bonusCardRegistration,
      @NonNull ImageButton imgBonusAmountInfo, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvBonusStatus, @NonNull TextView tvNumber, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.bonusCardInfo = bonusCardInfo;
    this.bonusCardRegistration = bonusCardRegistration;
    this.bonusAmountInfoButton = imgBonusAmountInfo;
    this.bonusAmount = tvBonusAmount;
    this.bonusStatus = tvBonusStatus;
    this.number = tvNumber;
    this.user = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error message can name the view that broke the chain.
    int id;
    // Ids are checked in the order below, so only the first absent one is reported: if tv_number
    // and tv_user are both missing, the message names tv_number.
    missingId: {
      id = R.id.bonus_card_info;
      ConstraintLayout bonusCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardInfo == null) {
        break missingId;
      }

      id = R.id.bonus_card_registration;
      TextView bonusCardRegistration = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardRegistration == null) {
        break missingId;
      }

      id = R.id.img_bonus_amount_info;
      ImageButton imgBonusAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBonusAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_status;
      TextView tvBonusStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusStatus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Each argument was null-checked above, so every @NonNull field holds a real view; the root
      // cast to LinearLayout is not checked beforehand.
      return new BonusCardBinding((LinearLayout) rootView, bonusCardInfo, bonusCardRegistration,
          imgBonusAmountInfo, tvBonusAmount, tvBonusStatus, tvNumber, tvUser);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
