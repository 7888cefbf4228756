/*
 * Maps the address edit layout's root and four child views onto final fields, so callers reach
 * them without repeated lookups. bind checks the ids in a fixed order, handing the included
 * edit_address view to AddressFormBinding.bind along the way. It then either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Binding for the address edit screen. edit_address is an included layout exposed through its own
 * AddressFormBinding.
 */
public final class AddressEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressFormBinding editAddress;

  @NonNull
  public final GoulashButton save;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private AddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressFormBinding editAddress, @NonNull GoulashButton save,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.save = save;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below; the block itself
    // can only end in a return.
    missingId: {
      id = R.id.edit_address;
      // Found as a plain View and bound right away. A missing child inside the include throws from
      // AddressFormBinding.bind before save, subtitle and title are checked.
      View editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }
      AddressFormBinding binding_editAddress = AddressFormBinding.bind(editAddress);

      id = R.id.save;
      GoulashButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new AddressEditBinding((ConstraintLayout) rootView, binding_editAddress, save,
          subtitle, title);
    }
    // getResourceName returns the full name, so a missing title yields a message ending in
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
