/*
 * Gives typed access to a status view tree whose LinearLayout root holds an image, two text views
 * and a nested LinearLayout. bind finds the four children by id in a fixed order and throws naming
 * the first id it cannot find. Otherwise it keeps them together with the root. Callers pass bind a
 * root they have already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class StatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Unlike rootView, statusLayout is found by id, so it is a child, not the root.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusMovement;

  @NonNull
  public final TextView statusTitle;

  /**
   * Called only from bind, with rootView and statusLayout as distinct views.
   */
  private StatusBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView statusImage,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusMovement,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.statusLayout = statusLayout;
    this.statusMovement = statusMovement;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup for the lookups to find anything, and a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block. With statusImage and statusTitle both absent, the
    // message names statusImage.
    missingId: {
      id = R.id.statusImage;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      // Even if the root itself carries the statusLayout id, this lookup fails, because
      // findChildViewById searches only below the root.
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusMovement;
      TextView statusMovement = ViewBindings.findChildViewById(rootView, id);
      if (statusMovement == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new StatusBinding((LinearLayout) rootView, statusImage, statusLayout, statusMovement,
          statusTitle);
    }
    // id holds the id of the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
