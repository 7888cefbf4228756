/*
 * Binds the autocomplete field layout, a LinearLayout holding a label, a TextInputLayout and an
 * AutoCompleteTextView. Both inflate overloads end in bind, which looks up the three ids in order.
 * bind either returns the binding or throws for the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.obterel.android.R;

public final class AutocompleteFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id edtHost; the field names here do not match the layout ids, so
   * search by id when tracing them.
   */
  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextView label;

  private AutocompleteFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView edtHost, @NonNull TextInputLayout edtLayoutHost,
      @NonNull TextView tvHost) {
    this.rootView = rootView;
    this.dropdown = edtHost;
    this.layout = edtLayoutHost;
    this.label = tvHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; bind
    // needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.autocomplete_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static AutocompleteFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtHost;
      AutoCompleteTextView edtHost = ViewBindings.findChildViewById(rootView, id);
      if (edtHost == null) {
        break missingId;
      }

      id = R.id.edtLayoutHost;
      TextInputLayout edtLayoutHost = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutHost == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all three ids were found.
      return new AutocompleteFieldBinding((LinearLayout) rootView, edtHost, edtLayoutHost, tvHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
