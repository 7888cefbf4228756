/*
 * Wraps a search placeholder whose root is a ShimmerFrameLayout, returning it both as the root and
 * as searchDishShimmer.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchDishShimmerBinding implements androidx.viewbinding.ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout searchDishShimmer;

    private SearchDishShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout searchDishShimmer) {
        this.rootView = rootView;
        this.searchDishShimmer = searchDishShimmer;
    }

    public static SearchDishShimmerBinding bind(View rootView) {
        // A null rootView throws an NPE naming the argument. A view of any other class fails at
        // the cast with ClassCastException instead.
        if (rootView != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
            return new SearchDishShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
