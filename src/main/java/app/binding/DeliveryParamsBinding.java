/*
 * Gives typed access to a layout with a confirm button, a RecyclerView list and a title under a
 * ConstraintLayout root. bind checks the three in that order, stops at the first absent one, and
 * builds the object only when all three exist. There is no inflate method here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DeliveryParamsBinding implements ViewBinding {
    public final GoulashButton btnConfirm;
    /**
     * Stored as found. It shows no items until the caller sets a layout manager and an adapter.
     */
    public final RecyclerView rvDeliveryParams;
    private final ConstraintLayout rootView;
    public final TextView tvTitle;

    private DeliveryParamsBinding(ConstraintLayout rootView, GoulashButton btnConfirm, RecyclerView rvDeliveryParams, TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.rvDeliveryParams = rvDeliveryParams;
        this.tvTitle = tvTitle;
    }

    // Looks up every required child view; throws naming the first one that is missing
    public static DeliveryParamsBinding bind(View view) {
        // Example: with btnConfirm found and rvDeliveryParams missing, i is R.id.rvDeliveryParams
        // at the throw and tvTitle is never looked up.
        int i = R.id.btnConfirm;
        GoulashButton btnConfirm = ViewBindings.findChildViewById(view, R.id.btnConfirm);
        if (btnConfirm != null) {
            i = R.id.rvDeliveryParams;
            RecyclerView rvDeliveryParams = ViewBindings.findChildViewById(view, R.id.rvDeliveryParams);
            if (rvDeliveryParams != null) {
                i = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout,
                    // even when all three children exist.
                    return new DeliveryParamsBinding((ConstraintLayout) view, btnConfirm, rvDeliveryParams, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
