/*
 * Holds the button, description and info text of a delivery-info layout rooted in a
 * ConstraintLayout. bind finds them under an already inflated root and throws naming the first ID
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DeliveryInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoulashButton button;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView tvDeliveryInfo;

    private DeliveryInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoulashButton button, @NonNull TextView description,
            @NonNull TextView tvDeliveryInfo) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.tvDeliveryInfo = tvDeliveryInfo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryInfoBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error path below can name it. For example, with no
        // tv_delivery_info view, the first two lookups succeed and id ends as
        // R.id.tv_delivery_info.
        int id;
        missingId: {
            id = R.id.button;
            GoulashButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_delivery_info;
            TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, R.id.tv_delivery_info);
            if (tvDeliveryInfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, even when all
            // three children exist.
            return new DeliveryInfoBinding((ConstraintLayout) rootView, button, description, tvDeliveryInfo);
        }
        // getResourceName gives the readable name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
