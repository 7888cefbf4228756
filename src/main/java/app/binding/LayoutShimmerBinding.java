/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes that same view twice, as the root
 * and as layoutShimmer.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerBinding implements androidx.viewbinding.ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout layoutShimmer;

    private LayoutShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout layoutShimmer) {
        this.rootView = rootView;
        this.layoutShimmer = layoutShimmer;
    }

    public static LayoutShimmerBinding bind(View rootView) {
        // Only null is rejected explicitly. Any other non-shimmer view fails at the cast with
        // ClassCastException.
        if (rootView != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
            return new LayoutShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
