/*
 * Binds a MaterialCardView root with two FrameLayout children, lost_courier_layout and
 * maps_container, found by id. bind looks them up in that order and throws naming the first one
 * absent. Otherwise it stores both with the root. Callers supply a root they have already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class MapCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout lostCourierLayout;

  @NonNull
  public final FrameLayout mapsContainer;

  /**
   * Only bind calls this, after both children were found.
   */
  private MapCardBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout lostCourierLayout,
      @NonNull FrameLayout mapsContainer) {
    this.rootView = rootView;
    this.lostCourierLayout = lostCourierLayout;
    this.mapsContainer = mapsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup for either lookup to succeed.
   */
  @NonNull
  public static MapCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the message code after this block.
    missingId: {
      id = R.id.lost_courier_layout;
      FrameLayout lostCourierLayout = ViewBindings.findChildViewById(rootView, id);
      if (lostCourierLayout == null) {
        break missingId;
      }

      id = R.id.maps_container;
      FrameLayout mapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type fails with ClassCastException only after
      // both children were found.
      return new MapCardBinding((MaterialCardView) rootView, lostCourierLayout, mapsContainer);
    }
    // With both FrameLayouts absent, only lost_courier_layout is named, since the first failed
    // lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
