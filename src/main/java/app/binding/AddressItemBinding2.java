/*
 * Wraps an inflated address row so callers get its three TextViews as typed fields instead of
 * repeated id lookups. inflate() builds the row from R.layout.address_item2 and hands the new root
 * to bind(). bind() finds each child by id and either returns a filled binding or throws naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/**
 * Binds R.layout.address_item2, which has a LinearLayout root and three TextViews.
 */
public final class AddressItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDistance;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  private AddressItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView addressDistance,
      @NonNull TextView addressSubtitle, @NonNull TextView addressTitle) {
    this.rootView = rootView;
    this.addressDistance = addressDistance;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. Attaching is
    // done below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.address_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. For example, a row lacking address_subtitle leaves id = R.id.address_subtitle and
    // the title lookup never runs.
    missingId: {
      id = R.id.address_distance;
      TextView addressDistance = ViewBindings.findChildViewById(rootView, id);
      if (addressDistance == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all three lookups succeed.
      return new AddressItemBinding2((LinearLayout) rootView, addressDistance, addressSubtitle,
          addressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
