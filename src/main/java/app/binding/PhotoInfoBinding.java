package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All four children are held as plain View, so only their presence is checked and no child cast
 * can fail.
 */
public final class PhotoInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View info;
    public final View photo;
    public final View title;
    public final View button;

    /**
     * The parameter order, with button first, differs from the field declaration order. bind
     * passes its arguments in this order.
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
        int i = 2131296508;
        View button = ViewBindings.findChildViewById(view, 2131296508);
        if (button != null) {
            i = 2131297047;
            View info = ViewBindings.findChildViewById(view, 2131297047);
            if (info != null) {
                i = 2131297374;
                View photo = ViewBindings.findChildViewById(view, 2131297374);
                if (photo != null) {
                    i = 2131297832;
                    View title = ViewBindings.findChildViewById(view, 2131297832);
                    if (title != null) {
                        // The root must be a ConstraintLayout or this cast throws.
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
