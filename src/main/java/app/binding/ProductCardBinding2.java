/*
 * Binds a product card of image, title and description under a ConstraintLayout root. inflate
 * creates the product_card2 layout and hands the new view to bind, which returns typed references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.obterel.android.R;

public final class ProductCardBinding2 implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    /**
     * The generic lookup returns whatever view carries R.id.image. If the layout declares a
     * different class there, the assignment to this type throws ClassCastException.
     */
    public final ShapeableImageView image;
    public final TextView title;

    private ProductCardBinding2(ConstraintLayout rootView, TextView description, ShapeableImageView image, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    /**
     * Order is description, image, title. For example, a layout with description and title but no
     * image ends with id = R.id.image, and that name appears in the message.
     */
    public static ProductCardBinding2 bind(View rootView) {
        int id = R.id.description;
        TextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.image;
            ShapeableImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.title;
                TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new ProductCardBinding2((ConstraintLayout) rootView, description, image, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ProductCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the root params come from parent without adding
        // the view yet.
        View view = inflater.inflate(R.layout.product_card2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
