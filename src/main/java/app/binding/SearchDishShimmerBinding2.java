package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchDishShimmerBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout searchDishShimmer;

  private SearchDishShimmerBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout searchDishShimmer) {
    this.rootView = rootView;
    this.searchDishShimmer = searchDishShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDishShimmerBinding2 bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null view is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to bind; the field and the root are the same ShimmerFrameLayout
    // instance.
    ShimmerFrameLayout searchDishShimmer = (ShimmerFrameLayout) rootView;

    return new SearchDishShimmerBinding2((ShimmerFrameLayout) rootView, searchDishShimmer);
  }
}
