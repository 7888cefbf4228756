/*
 * Wraps a cart icon view tree. bind looks up an image, a progress bar and a count label under a
 * given root and keeps direct references to them. inflate first adds the cart_icon layout into a
 * parent and then binds that parent. Callers then read the public fields instead of searching by
 * ID again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.obterel.android.R;

public final class CartIconBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;
    public final ImageView imgToCart;
    public final ProgressBar paymentProgress;
    public final TextView tvCount;

    private CartIconBinding(View rootView, ImageView imgToCart, ProgressBar paymentProgress, TextView tvCount) {
        this.rootView = rootView;
        this.imgToCart = imgToCart;
        this.paymentProgress = paymentProgress;
        this.tvCount = tvCount;
    }

    /**
     * Looks up each view in a fixed order and moves id forward before every lookup, so a missing
     * view is named exactly in the thrown message. For example, with imgToCart present but
     * paymentProgress absent, id holds R.id.paymentProgress when the nested ifs fall through.
     */
    public static CartIconBinding bind(View rootView) {
        int id = R.id.imgToCart;
        ImageView imgToCart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgToCart);
        if (imgToCart != null) {
            id = R.id.paymentProgress;
            ProgressBar paymentProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.paymentProgress);
            if (paymentProgress != null) {
                id = R.id.tvCount;
                TextView tvCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvCount);
                if (tvCount != null) {
                    return new CartIconBinding(rootView, imgToCart, paymentProgress, tvCount);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Inflated directly into the parent, which becomes the root.
    public static CartIconBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.cart_icon, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
