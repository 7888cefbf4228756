/*
 * Builds and binds a row from the removable_item layout, exposing an image named removeItem and a
 * title. inflate builds the row, attaches it to parent only on request and calls bind. bind finds
 * removeItem and then title, throws naming the first id it cannot find, and casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/**
 * Binds a row with removeItem and title. The root must be a ConstraintLayout.
 */
public final class RemovableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final TextView title;

  /**
   * Private, so rows are bound only through bind or inflate.
   */
  private RemovableItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.removeItem = removeItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout with both ids
   * below it.
   */
  @NonNull
  public static RemovableItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the message code, and title is not checked if removeItem
    // fails.
    missingId: {
      id = R.id.removeItem;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new RemovableItemBinding((ConstraintLayout) rootView, removeItem, title);
    }
    // With removeItem present and title absent, id is R.id.title when this runs, so the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static RemovableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root instead of parent, which is what bind casts.
    View root = inflater.inflate(R.layout.removable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
