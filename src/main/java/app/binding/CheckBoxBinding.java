/*
 * Binds a layout that is a single GoulashCheckBox with no children, so the root and the checkbox
 * field refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  private final GoulashCheckBox rootView;

  @NonNull
  public final GoulashCheckBox checkbox;

  private CheckBoxBinding(@NonNull GoulashCheckBox rootView, @NonNull GoulashCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public GoulashCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same attach-by-hand pattern as other inflate methods: parent supplies layout params and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs first to fail on null; a null argument gets a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    GoulashCheckBox checkbox = (GoulashCheckBox) rootView;

    return new CheckBoxBinding((GoulashCheckBox) rootView, checkbox);
  }
}
