/*
 * Binds a promo code input block: a text field in its input layout, a clear button, a submit
 * button, a label and a hint. inflate adds the promo_code layout into the given parent and binds
 * that parent, so the parent, of whatever type, becomes the root. bind alone can be used on any
 * view that already holds these six children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.obterel.android.R;

public final class PromoCodeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as plain View because the root is the caller's parent, whose class the binding does
     * not fix.
     */
    private final View rootView;
    public final ImageButton clearTextBtn;
    public final TextView label;
    public final TextInputEditText promoET;
    public final TextInputLayout promoTIL;
    public final TextView startPromoHint;
    public final MaterialButton submitPromoBtn;

    private PromoCodeBinding(View rootView, ImageButton clearTextBtn, TextView label, TextInputEditText promoET, TextInputLayout promoTIL, TextView startPromoHint, MaterialButton submitPromoBtn) {
        this.rootView = rootView;
        this.clearTextBtn = clearTextBtn;
        this.label = label;
        this.promoET = promoET;
        this.promoTIL = promoTIL;
        this.startPromoHint = startPromoHint;
        this.submitPromoBtn = submitPromoBtn;
    }

    /**
     * Lookups run clearTextBtn, label, promoET, promoTIL, startPromoHint, submitPromoBtn. id
     * tracks the current one, so a parent missing only the submit button reports submitPromoBtn.
     */
    public static PromoCodeBinding bind(View rootView) {
        int id = R.id.clearTextBtn;
        ImageButton clearTextBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clearTextBtn);
        if (clearTextBtn != null) {
            id = R.id.label;
            TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                id = R.id.promoET;
                TextInputEditText promoET = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.promoET);
                if (promoET != null) {
                    id = R.id.promoTIL;
                    TextInputLayout promoTIL = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.promoTIL);
                    if (promoTIL != null) {
                        id = R.id.startPromoHint;
                        TextView startPromoHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.startPromoHint);
                        if (startPromoHint != null) {
                            id = R.id.submitPromoBtn;
                            MaterialButton submitPromoBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.submitPromoBtn);
                            if (submitPromoBtn != null) {
                                // No cast is applied to rootView, so any view with these children
                                // binds, including a parent that also holds other views.
                                return new PromoCodeBinding(rootView, clearTextBtn, label, promoET, promoTIL, startPromoHint, submitPromoBtn);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Inflated directly into the parent, which becomes the root.
    public static PromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent, which is why bind
            // searches parent rather than the returned view.
            inflater.inflate(R.layout.promo_code, parent);
            return bind(parent);
        }
        // A null parent is refused up front, since the layout has nowhere to attach.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
