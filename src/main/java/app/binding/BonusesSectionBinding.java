/*
 * Binds the bonuses section, a layout merged into a parent, with views for the with-bonuses and
 * without-bonuses states, a partial payment button, a use-bonuses switch and three texts. inflate
 * adds the layout's views to the given parent and then binds from that parent. bind checks nine
 * ids in turn and throws for the first one not found. Because the views sit directly in the
 * parent, the binding's root is the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

public final class BonusesSectionBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was given to bind, usually the parent
   * passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icInfoWithBonuses;

  @NonNull
  public final ImageView icInfoWithoutBonuses;

  @NonNull
  public final ConstraintLayout layoutWithBonuses;

  @NonNull
  public final LinearLayout layoutWithoutBonuses;

  @NonNull
  public final GoulashButton partialPayment;

  @NonNull
  public final GoulashSwitch switchUseBonuses;

  /**
   * Filled from tv_bonuses, as bonusesDescription and gainBonuses come from tv_bonuses_description
   * and tv_gain_bonuses.
   */
  @NonNull
  public final TextView bonuses;

  @NonNull
  public final TextView bonusesDescription;

  @NonNull
  public final TextView gainBonuses;

  private BonusesSectionBinding(@NonNull View rootView, @NonNull ImageView icInfoWithBonuses,
      @NonNull ImageView icInfoWithoutBonuses, @NonNull ConstraintLayout layoutWithBonuses,
      @NonNull LinearLayout layoutWithoutBonuses, @NonNull GoulashButton partialPayment,
      @NonNull GoulashSwitch switchUseBonuses, @NonNull TextView tvBonuses,
      @NonNull TextView tvBonusesDescription, @NonNull TextView tvGainBonuses) {
    this.rootView = rootView;
    this.icInfoWithBonuses = icInfoWithBonuses;
    this.icInfoWithoutBonuses = icInfoWithoutBonuses;
    this.layoutWithBonuses = layoutWithBonuses;
    this.layoutWithoutBonuses = layoutWithoutBonuses;
    this.partialPayment = partialPayment;
    this.switchUseBonuses = switchUseBonuses;
    this.bonuses = tvBonuses;
    this.bonusesDescription = tvBonusesDescription;
    this.gainBonuses = tvGainBonuses;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike bindings with their own root, this needs a parent, as the layout's views have nowhere
   * else to live.
   */
  @NonNull
  public static BonusesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this gives a clear NullPointerException before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into parent, so its views are bound from parent.
    inflater.inflate(R.layout.bonuses_section, parent);
    // The inflater adds the views under parent, so bind searches from parent and the binding's
    // root is parent.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View whose descendants carry the nine ids can be bound.
   */
  @NonNull
  public static BonusesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_info_with_bonuses;
      ImageView icInfoWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (icInfoWithBonuses == null) {
        break missingId;
      }

      id = R.id.ic_info_without_bonuses;
      ImageView icInfoWithoutBonuses = ViewBindings.findChildViewById(rootView, id);
      if (icInfoWithoutBonuses == null) {
        break missingId;
      }

      id = R.id.layout_with_bonuses;
      ConstraintLayout layoutWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithBonuses == null) {
        break missingId;
      }

      id = R.id.layout_without_bonuses;
      LinearLayout layoutWithoutBonuses = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithoutBonuses == null) {
        break missingId;
      }

      id = R.id.partial_payment;
      GoulashButton partialPayment = ViewBindings.findChildViewById(rootView, id);
      if (partialPayment == null) {
        break missingId;
      }

      id = R.id.switch_use_bonuses;
      GoulashSwitch switchUseBonuses = ViewBindings.findChildViewById(rootView, id);
      if (switchUseBonuses == null) {
        break missingId;
      }

      id = R.id.tv_bonuses;
      TextView tvBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvBonuses == null) {
        break missingId;
      }

      id = R.id.tv_bonuses_description;
      TextView tvBonusesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesDescription == null) {
        break missingId;
      }

      id = R.id.tv_gain_bonuses;
      TextView tvGainBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvGainBonuses == null) {
        break missingId;
      }

      // rootView is passed through uncast, matching the View-typed root field.
      return new BonusesSectionBinding(rootView, icInfoWithBonuses, icInfoWithoutBonuses,
          layoutWithBonuses, layoutWithoutBonuses, partialPayment, switchUseBonuses, tvBonuses,
          tvBonusesDescription, tvGainBonuses);
    }
    // The message names the first missing id in the order above, for example switch_use_bonuses if
    // the switch is absent but every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
