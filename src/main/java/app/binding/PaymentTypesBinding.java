/*
 * Holds the views of a payment types screen rooted in a FrameLayout: a toolbar, a RecyclerView, a
 * paymentTypesEmpty text and a nested loading view. bind looks each one up beneath the root in
 * order. The loading view is found by ID and then wrapped by LoadingBinding.bind, so it is exposed
 * as a binding rather than a raw view. Any missing ID makes bind throw with that ID's name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class PaymentTypesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding, whose getRoot returns the view carrying the loading_view ID in this
     * layout.
     */
    @NonNull
    public final LoadingBinding loadingView;

    @NonNull
    public final TextView paymentTypesEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final GoulashToolbar toolbar;

    private PaymentTypesBinding(@NonNull FrameLayout rootView, @NonNull LoadingBinding loadingView,
            @NonNull TextView paymentTypesEmpty, @NonNull RecyclerView recycler,
            @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.paymentTypesEmpty = paymentTypesEmpty;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentTypesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }
            // LoadingBinding.bind casts the found view to FrameLayout, so the view with this ID
            // must be one. Otherwise a ClassCastException is thrown here instead of the
            // missing-view error.
            LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

            id = R.id.paymentTypesEmpty;
            TextView paymentTypesEmpty = ViewBindings.findChildViewById(rootView, R.id.paymentTypesEmpty);
            if (paymentTypesEmpty == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root itself is not a FrameLayout.
            return new PaymentTypesBinding((FrameLayout) rootView, binding_loadingView, paymentTypesEmpty, recycler,
                                           toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
