/*
 * Holds just a ShimmerFrameLayout root with no child fields. bind checks for null and casts, and
 * getRoot returns that view.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    private final ShimmerFrameLayout rootView;

    private ShimmerBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ShimmerBinding bind(View rootView) {
        if (rootView != null) {
            // A root of any other class ends in ClassCastException here.
            return new ShimmerBinding((ShimmerFrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }
}
