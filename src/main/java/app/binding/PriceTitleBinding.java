/*
 * Binds a small price-and-title layout: two text views under a LinearLayout root, found by bind or
 * created through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.obterel.android.R;

public final class PriceTitleBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView price;
    public final TextView title;

    private PriceTitleBinding(LinearLayout rootView, TextView price, TextView title) {
        this.rootView = rootView;
        this.price = price;
        this.title = title;
    }

    /**
     * Checks price before title, so when both are absent the message names price.
     */
    public static PriceTitleBinding bind(View rootView) {
        int id = R.id.price;
        TextView price = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.price);
        if (price != null) {
            id = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new PriceTitleBinding((LinearLayout) rootView, price, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent is used only for layout params. Attaching happens through addView when attachToParent
     * is true, which then needs a non-null parent. Either way, the fresh view is what gets bound.
     */
    public static PriceTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.price_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
