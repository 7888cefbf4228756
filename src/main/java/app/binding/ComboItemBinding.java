package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the required child views of a combo item. Instances come from inflate or
 * bind, and both end in the same checks.
 */
public final class ComboItemBinding implements ViewBinding {
    public final AppCompatTextView calories;
    public final AppCompatTextView carbohydrates;
    public final AppCompatTextView compositionText;
    public final AppCompatTextView fats;
    public final AppCompatImageView itemPhoto;
    public final MaterialCardView itemPhotoCard;
    public final AppCompatTextView itemWeight;
    public final LinearLayoutCompat nutrientsLayout;
    public final AppCompatTextView proteins;
    public final AppCompatTextView ratingProduct;
    /**
     * This is the root from bind, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * The two fields with underscores are filled from the camelCase constructor parameters
     * selectComboItemBtn and textItemTitle.
     */
    public final MaterialButton select_combo_item_btn;
    public final AppCompatTextView text_item_title;

    private ComboItemBinding(ConstraintLayout rootView, AppCompatTextView calories, AppCompatTextView carbohydrates, AppCompatTextView compositionText, AppCompatTextView fats, AppCompatImageView itemPhoto, MaterialCardView itemPhotoCard, AppCompatTextView itemWeight, LinearLayoutCompat nutrientsLayout, AppCompatTextView proteins, AppCompatTextView ratingProduct, MaterialButton selectComboItemBtn, AppCompatTextView textItemTitle) {
        this.rootView = rootView;
        this.calories = calories;
        this.carbohydrates = carbohydrates;
        this.compositionText = compositionText;
        this.fats = fats;
        this.itemPhoto = itemPhoto;
        this.itemPhotoCard = itemPhotoCard;
        this.itemWeight = itemWeight;
        this.nutrientsLayout = nutrientsLayout;
        this.proteins = proteins;
        this.ratingProduct = ratingProduct;
        this.select_combo_item_btn = selectComboItemBtn;
        this.text_item_title = textItemTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComboItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attach set to false so that inflate returns the new view
        // itself rather than the parent. viewGroup still supplies the layout params, and attaching
        // is done by hand below.
        View inflate = layoutInflater.inflate(2131493091, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws. The view is
        // added before bind, so a missing child throws after the view is already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every required child view; throws naming the first one that is missing
    public static ComboItemBinding bind(View view) {
        // i holds the ID about to be looked up, so the throw names the first missing view in this
        // order.
        int i = 2131296544;
        AppCompatTextView calories = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296544);
        if (calories != null) {
            i = 2131296552;
            AppCompatTextView carbohydrates = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296552);
            if (carbohydrates != null) {
                i = 2131296672;
                AppCompatTextView compositionText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296672);
                if (compositionText != null) {
                    i = 2131296874;
                    AppCompatTextView fats = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296874);
                    if (fats != null) {
                        i = 2131297059;
                        AppCompatImageView itemPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297059);
                        if (itemPhoto != null) {
                            i = 2131297060;
                            MaterialCardView itemPhotoCard = (MaterialCardView) ViewBindings.findChildViewById(view, 2131297060);
                            if (itemPhotoCard != null) {
                                i = 2131297062;
                                AppCompatTextView itemWeight = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297062);
                                if (itemWeight != null) {
                                    i = 2131297285;
                                    LinearLayoutCompat nutrientsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131297285);
                                    if (nutrientsLayout != null) {
                                        i = 2131297458;
                                        AppCompatTextView proteins = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297458);
                                        if (proteins != null) {
                                            i = 2131297483;
                                            AppCompatTextView ratingProduct = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297483);
                                            if (ratingProduct != null) {
                                                i = 2131297616;
                                                MaterialButton selectComboItemBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131297616);
                                                if (selectComboItemBtn != null) {
                                                    i = 2131297781;
                                                    AppCompatTextView textItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297781);
                                                    if (textItemTitle != null) {
                                                        // This cast requires the root of the layout to be a
                                                        // ConstraintLayout.
                                                        return new ComboItemBinding((ConstraintLayout) view, calories, carbohydrates, compositionText, fats, itemPhoto, itemPhotoCard, itemWeight, nutrientsLayout, proteins, ratingProduct, selectComboItemBtn, textItemTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null, with i naming the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
