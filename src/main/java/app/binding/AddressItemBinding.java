/*
 * Gives typed access to a street text, an apartment text and an arrow image in the address_item
 * layout. inflate creates the tree, optionally adds it to the parent, then passes it to bind. bind
 * looks up the three children by id and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apartment;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView street;

  private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apartment,
      @NonNull AppCompatImageView arrow, @NonNull TextView street) {
    this.rootView = rootView;
    this.apartment = apartment;
    this.arrow = arrow;
    this.street = street;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is always passed so the inflater can build layout params from it, while attach stays
    // false so the call returns the layout root. The optional addView then attaches that same
    // root.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apartment;
      TextView apartment = ViewBindings.findChildViewById(rootView, id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new AddressItemBinding((ConstraintLayout) rootView, apartment, arrow, street);
    }
    // Only reached via break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
