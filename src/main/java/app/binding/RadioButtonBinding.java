/*
 * Wraps a single GoulashRadioButton inside a ConstraintLayout root. bind finds it under an already
 * inflated root or throws naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class RadioButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoulashRadioButton radioButton;

    private RadioButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoulashRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, reaching the code after this block always means radio_button was
        // not found beneath the root.
        missingId: {
            id = R.id.radio_button;
            GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
            if (radioButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when the radio
            // button exists.
            return new RadioButtonBinding((ConstraintLayout) rootView, radioButton);
        }
        // Reports the missing ID by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
