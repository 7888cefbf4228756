/*
 * Wraps a loading view whose root is a FrameLayout, with no child lookups; getRoot and loadingView
 * both return that same root object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadingView;

    private LoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime, so a null fails here with its name. A root
        // that is not a FrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout loadingView = (FrameLayout) rootView;

        return new LoadingBinding((FrameLayout) rootView, loadingView);
    }
}
