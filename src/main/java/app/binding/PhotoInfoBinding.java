/*
 * Binds a ConstraintLayout root with four required children, button, info, photo and title, each
 * kept as a plain View. bind checks them in that order, throws on the first absent one, and only
 * then builds the object.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.R;

public final class PhotoInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * All four fields are typed View, so any view class under these IDs passes bind. A wrong cast
     * by a caller fails at the caller, not in bind.
     */
    public final View info;
    public final View photo;
    public final View title;
    public final View button;

    /**
     * The parameter order is button, info, photo, title, which differs from the field order. All
     * four share the type View, so the call in bind must keep this order or the fields silently
     * swap.
     */
    private PhotoInfoBinding(ConstraintLayout rootView, View button, View info, View photo, View title) {
        this.rootView = rootView;
        this.button = button;
        this.info = info;
        this.photo = photo;
        this.title = title;
    }

    // Looks up every required child view; throws naming the first one that is missing
    public static PhotoInfoBinding bind(View view) {
        // Example: with button and info present and photo absent, i is R.id.photo at the throw,
        // and title is never checked.
        int i = R.id.button;
        View button = ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            i = R.id.info;
            View info = ViewBindings.findChildViewById(view, R.id.info);
            if (info != null) {
                i = R.id.photo;
                View photo = ViewBindings.findChildViewById(view, R.id.photo);
                if (photo != null) {
                    i = R.id.title;
                    View title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        return new PhotoInfoBinding((ConstraintLayout) view, button, info, photo, title);
                    }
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
