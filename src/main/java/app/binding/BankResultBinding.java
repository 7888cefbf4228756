/*
 * Gives typed access to the result image and bank title of a ConstraintLayout-rooted layout,
 * either by inflating that layout or by binding an existing view. inflate passes its new root to
 * bind, which looks up both child IDs and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.obterel.android.R;

public final class BankResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView resultImage;

    @NonNull
    public final TextView titleBank;

    private BankResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView resultImage, @NonNull TextView titleBank) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.titleBank = titleBank;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // while parent still supplies the layout params. The view is then added by hand only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bank_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankResultBinding bind(@NonNull View rootView) {
        int id;
        // If a view is missing, the block is left with id set to that view's ID, for example
        // R.id.title_bank when only the image exists.
        missingId: {
            id = R.id.result_image;
            ShapeableImageView resultImage = ViewBindings.findChildViewById(rootView, R.id.result_image);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.title_bank;
            TextView titleBank = ViewBindings.findChildViewById(rootView, R.id.title_bank);
            if (titleBank == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new BankResultBinding((ConstraintLayout) rootView, resultImage, titleBank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
