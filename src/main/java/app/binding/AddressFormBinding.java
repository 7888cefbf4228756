/*
 * Binds an already inflated address form tree to typed fields: a switch, six input layouts, a text
 * view and the root itself. No inflate method is offered, so bind is the only entry. bind looks up
 * each child by id in a fixed order, then either builds the instance with all of them or throws
 * naming the first id not found. The constructor only stores the references, and nothing is looked
 * up again later.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

public final class AddressFormBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the same object is also exposed publicly as
   * parentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashSwitch deliveryToPrivateHouse;

  @NonNull
  public final GoulashInputLayout editAddressCommentTil;

  @NonNull
  public final GoulashInputLayout editAddressEntranceTil;

  @NonNull
  public final GoulashInputLayout editAddressFlatTil;

  @NonNull
  public final GoulashInputLayout editAddressFloorTil;

  @NonNull
  public final GoulashInputLayout editAddressHouseTil;

  @NonNull
  public final GoulashInputLayout editAddressStreetTil;

  /**
   * Not a separate child: bind assigns the root view here, so parentContainer and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final TextView text;

  private AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashSwitch deliveryToPrivateHouse,
      @NonNull GoulashInputLayout editAddressCommentTil,
      @NonNull GoulashInputLayout editAddressEntranceTil,
      @NonNull GoulashInputLayout editAddressFlatTil,
      @NonNull GoulashInputLayout editAddressFloorTil,
      @NonNull GoulashInputLayout editAddressHouseTil,
      @NonNull GoulashInputLayout editAddressStreetTil,
      @NonNull ConstraintLayout parentContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.deliveryToPrivateHouse = deliveryToPrivateHouse;
    this.editAddressCommentTil = editAddressCommentTil;
    this.editAddressEntranceTil = editAddressEntranceTil;
    this.editAddressFlatTil = editAddressFlatTil;
    this.editAddressFloorTil = editAddressFloorTil;
    this.editAddressHouseTil = editAddressHouseTil;
    this.editAddressStreetTil = editAddressStreetTil;
    this.parentContainer = parentContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both deliveryToPrivateHouse
      // and text are missing, the message names deliveryToPrivateHouse, since the block is left at
      // the first null.
      id = R.id.deliveryToPrivateHouse;
      GoulashSwitch deliveryToPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPrivateHouse == null) {
        break missingId;
      }

      id = R.id.editAddressCommentTil;
      GoulashInputLayout editAddressCommentTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressCommentTil == null) {
        break missingId;
      }

      id = R.id.editAddressEntranceTil;
      GoulashInputLayout editAddressEntranceTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressEntranceTil == null) {
        break missingId;
      }

      id = R.id.editAddressFlatTil;
      GoulashInputLayout editAddressFlatTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressFlatTil == null) {
        break missingId;
      }

      id = R.id.editAddressFloorTil;
      GoulashInputLayout editAddressFloorTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressFloorTil == null) {
        break missingId;
      }

      id = R.id.editAddressHouseTil;
      GoulashInputLayout editAddressHouseTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressHouseTil == null) {
        break missingId;
      }

      id = R.id.editAddressStreetTil;
      GoulashInputLayout editAddressStreetTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressStreetTil == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. A root that is not a ConstraintLayout
      // fails here with ClassCastException, before the text lookup runs.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new AddressFormBinding((ConstraintLayout) rootView, deliveryToPrivateHouse,
          editAddressCommentTil, editAddressEntranceTil, editAddressFlatTil, editAddressFloorTil,
          editAddressHouseTil, editAddressStreetTil, parentContainer, text);
    }
    // id still holds the last value assigned, the one whose lookup failed. getResourceName turns
    // it into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
