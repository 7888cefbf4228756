/*
 * Wraps a layout whose root is itself the GoulashProductModifier, so the binding has no child
 * lookups: bind only checks for null and casts. rootView and modifier therefore reference the same
 * object. inflate creates that root, optionally adds it to parent, and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashProductModifier;

public final class ProductModifierBinding implements ViewBinding {
  @NonNull
  private final GoulashProductModifier rootView;

  @NonNull
  public final GoulashProductModifier modifier;

  private ProductModifierBinding(@NonNull GoulashProductModifier rootView,
      @NonNull GoulashProductModifier modifier) {
    this.rootView = rootView;
    this.modifier = modifier;
  }

  @Override
  @NonNull
  public GoulashProductModifier getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductModifierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductModifierBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null at runtime, so this explicit check
    // throws a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    GoulashProductModifier modifier = (GoulashProductModifier) rootView;

    return new ProductModifierBinding((GoulashProductModifier) rootView, modifier);
  }
}
