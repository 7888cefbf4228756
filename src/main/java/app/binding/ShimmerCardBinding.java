/*
 * Binds the shimmer card placeholder, a ShimmerFrameLayout root with four child views for the
 * card, progress, subtitle and title. bind looks up the children in order and reuses the root as
 * the layoutShimmer field. Any missing child ends in an error naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obterel.android.R;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View card;

  /**
   * The same object as the root, exposed as a field alongside getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final View progress;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  private ShimmerCardBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View card,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull View progress, @NonNull View subtitle,
      @NonNull View title) {
    this.rootView = rootView;
    this.card = card;
    this.layoutShimmer = layoutShimmer;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The lookups search beneath rootView, so the root is cast rather than found; this runs
      // after card is found, so a root of another type throws ClassCastException even when later
      // children are missing.
      ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time here, so it and layoutShimmer are one view.
      return new ShimmerCardBinding((ShimmerFrameLayout) rootView, card, layoutShimmer, progress,
          subtitle, title);
    }
    // id names the lookup that failed, for example progress if card exists but progress does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
