/*
 * Binds a product row of image, title and a changed-quantity label under a ConstraintLayout root.
 * inflate creates the product_item2 layout, and bind collects its three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.obterel.android.R;

public final class ProductItemBinding2 implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView imageProduct;
    /**
     * Found by the snake_case ID tv_changed_quantity. The Java field name is written separately,
     * so the two must be kept in step by hand.
     */
    public final TextView tvChangedQuantity;
    public final TextView tvTitleProduct;

    private ProductItemBinding2(ConstraintLayout rootView, ShapeableImageView imageProduct, TextView tvChangedQuantity, TextView tvTitleProduct) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
        this.tvChangedQuantity = tvChangedQuantity;
        this.tvTitleProduct = tvTitleProduct;
    }

    /**
     * id is reassigned just before each lookup, narrowing down which view failed. For example, if
     * imageProduct and tvChangedQuantity exist but tvTitleProduct does not, the exception names
     * tv_title_product.
     */
    public static ProductItemBinding2 bind(View rootView) {
        int id = R.id.imageProduct;
        ShapeableImageView imageProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageProduct);
        if (imageProduct != null) {
            id = R.id.tv_changed_quantity;
            TextView tvChangedQuantity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_changed_quantity);
            if (tvChangedQuantity != null) {
                id = R.id.tv_title_product;
                TextView tvTitleProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title_product);
                if (tvTitleProduct != null) {
                    return new ProductItemBinding2((ConstraintLayout) rootView, imageProduct, tvChangedQuantity, tvTitleProduct);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With attachToParent true, the new row is appended to the end of parent through addView. With
     * it false, parent may be null and the row stays detached until the caller adds it.
     */
    public static ProductItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.product_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
