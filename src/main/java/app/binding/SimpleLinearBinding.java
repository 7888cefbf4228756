/*
 * Wraps a bare LinearLayout root with no children bound. bind rejects null with an NPE named
 * rootView and otherwise casts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class SimpleLinearBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    private SimpleLinearBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static SimpleLinearBinding bind(View rootView) {
        if (rootView != null) {
            // Any view that is not a LinearLayout fails at this cast.
            return new SimpleLinearBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
