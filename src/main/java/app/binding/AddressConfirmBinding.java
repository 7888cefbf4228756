/*
 * Holds typed references to the address text, the yes and no buttons and the checkAddressSure text
 * of an already inflated layout rooted in a ConstraintLayout. bind is the only way to create it.
 * It looks up the four IDs beneath the root in a fixed order, then either returns the holder with
 * all four views or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class AddressConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    @NonNull
    public final GoulashButton buttonNo;

    @NonNull
    public final GoulashButton buttonYes;

    @NonNull
    public final TextView checkAddressSure;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private AddressConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView address, @NonNull GoulashButton buttonNo,
            @NonNull GoulashButton buttonYes, @NonNull TextView checkAddressSure) {
        this.rootView = rootView;
        this.address = address;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.checkAddressSure = checkAddressSure;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the four checks one shared error path, and id is set before each
        // lookup, so a break leaves it naming the view that was absent.
        missingId: {
            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, R.id.address);
            if (address == null) {
                break missingId;
            }

            id = R.id.button_no;
            GoulashButton buttonNo = ViewBindings.findChildViewById(rootView, R.id.button_no);
            if (buttonNo == null) {
                break missingId;
            }

            id = R.id.button_yes;
            GoulashButton buttonYes = ViewBindings.findChildViewById(rootView, R.id.button_yes);
            if (buttonYes == null) {
                break missingId;
            }

            id = R.id.checkAddressSure;
            TextView checkAddressSure = ViewBindings.findChildViewById(rootView, R.id.checkAddressSure);
            if (checkAddressSure == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
            // children exist.
            return new AddressConfirmBinding((ConstraintLayout) rootView, address, buttonNo, buttonYes,
                                             checkAddressSure);
        }
        // For example, if button_yes is missing, the address and button_no lookups succeed and id
        // ends as R.id.button_yes. Its resource name then goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
