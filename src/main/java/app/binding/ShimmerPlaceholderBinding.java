/*
 * Binds the shimmer placeholder layout: a FrameLayout root holding a ShimmerFrameLayout and twelve
 * placeholder views. bind looks up the shimmer container and then the placeholders, in the order
 * their ids sort as text, and throws for the first that is absent. Each placeholderN field holds
 * the view with id shimmerN.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obterel.android.R;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from layoutShimmer; here the shimmer container is a child, not the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * placeholder1 to placeholder12 take the views with ids shimmer1 to shimmer12, number for
   * number.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder10;

  @NonNull
  public final View placeholder11;

  @NonNull
  public final View placeholder12;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final View placeholder5;

  @NonNull
  public final View placeholder6;

  @NonNull
  public final View placeholder7;

  @NonNull
  public final View placeholder8;

  @NonNull
  public final View placeholder9;

  /**
   * Parameters follow text order, 1, 10, 11, 12, 2 and on to 9, and the body assigns each to the
   * field with the same number.
   */
  private ShimmerPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull View shimmer1, @NonNull View shimmer10,
      @NonNull View shimmer11, @NonNull View shimmer12, @NonNull View shimmer2,
      @NonNull View shimmer3, @NonNull View shimmer4, @NonNull View shimmer5,
      @NonNull View shimmer6, @NonNull View shimmer7, @NonNull View shimmer8,
      @NonNull View shimmer9) {
    this.rootView = rootView;
    this.shimmerLayout = layoutShimmer;
    this.placeholder1 = shimmer1;
    this.placeholder10 = shimmer10;
    this.placeholder11 = shimmer11;
    this.placeholder12 = shimmer12;
    this.placeholder2 = shimmer2;
    this.placeholder3 = shimmer3;
    this.placeholder4 = shimmer4;
    this.placeholder5 = shimmer5;
    this.placeholder6 = shimmer6;
    this.placeholder7 = shimmer7;
    this.placeholder8 = shimmer8;
    this.placeholder9 = shimmer9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error can name the view that was not found.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      // The placeholders are checked in text order, so with shimmer2 and shimmer10 both missing
      // the message names shimmer10, which comes first.
      id = R.id.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer10;
      View shimmer10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer10 == null) {
        break missingId;
      }

      id = R.id.shimmer11;
      View shimmer11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer11 == null) {
        break missingId;
      }

      id = R.id.shimmer12;
      View shimmer12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer12 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      View shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      View shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer5;
      View shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.shimmer6;
      View shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = R.id.shimmer7;
      View shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      id = R.id.shimmer8;
      View shimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer8 == null) {
        break missingId;
      }

      id = R.id.shimmer9;
      View shimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer9 == null) {
        break missingId;
      }

      // Arguments are passed in the same text order as the constructor's parameters, so each
      // number reaches the matching field.
      return new ShimmerPlaceholderBinding((FrameLayout) rootView, layoutShimmer, shimmer1,
          shimmer10, shimmer11, shimmer12, shimmer2, shimmer3, shimmer4, shimmer5, shimmer6,
          shimmer7, shimmer8, shimmer9);
    }
    // Reached only after a break; id is the first id in the order above whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
