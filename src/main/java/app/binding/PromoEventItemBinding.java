/*
 * Binds a promo event row whose LinearLayout root holds a name text and a description text. bind
 * looks them up by their underscored IDs, description first, and returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class PromoEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView promoeventDesc;

  @NonNull
  public final TextView promoeventName;

  private PromoEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoeventDesc, @NonNull TextView promoeventName) {
    this.root = rootView;
    this.promoeventDesc = promoeventDesc;
    this.promoeventName = promoeventName;
  }

  @NonNull
  public static PromoEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs use underscores while the fields drop them; it is these R.id names, not the field
      // names, that must match the layout.
      id = R.id.promoevent_desc;
      TextView promoeventDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoeventDesc == null) {
        break missingId;
      }

      id = R.id.promoevent_name;
      TextView promoeventName = ViewBindings.findChildViewById(rootView, id);
      if (promoeventName == null) {
        break missingId;
      }

      // If both views are missing, only promoevent_desc is reported because it is checked first.
      return new PromoEventItemBinding((LinearLayout) rootView, promoeventDesc, promoeventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
