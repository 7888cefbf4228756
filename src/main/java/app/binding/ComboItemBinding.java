/*
 * Gives typed access to the child views of one inflated combo item: eight text views, an image
 * inside a card, a LinearLayoutCompat and a button, all under a ConstraintLayout root. inflate
 * builds the hierarchy from R.layout.combo_item, may add it to a parent, and passes the result to
 * bind. bind resolves every child by ID and calls the private constructor only after that, so any
 * instance it returns holds a non-null reference in each field. Callers fill the views through the
 * public fields and attach the item through getRoot.
 */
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

import ru.obterel.android.R;

/**
 * Fields are final and set once by the constructor. They point at views inside the inflated
 * hierarchy, not at copies, so changes made through them show in that hierarchy.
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
     * The view passed to bind, cast to ConstraintLayout. It is private, so callers reach it
     * through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * The field name uses underscores, while the view ID and the constructor parameter are both
     * selectComboItemBtn. Renaming any one of the three does not rename the others.
     */
    public final MaterialButton select_combo_item_btn;
    public final AppCompatTextView text_item_title;

    /**
     * Private and positional, with bind as the only caller. Several AppCompatTextView parameters
     * sit next to each other, so swapping two of them in the call in bind still compiles but
     * points fields at the wrong views.
     */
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

    /**
     * Returns the hierarchy root given to bind. When inflate is asked to attach, this is the view
     * it added to the parent.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates detached, then adds the view itself when attachToParent is true. This way
     * bind receives the item root in both cases, because inflating with attach set to true would
     * return the parent instead.
     */
    public static ComboItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as the parent, with attach false, lets the inflater build layout
        // params for the root from that parent without adding it. viewGroup may be null only when
        // attachToParent is false, because the addView call below would then throw
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.combo_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every required child view; throws naming the first one that is missing
    public static ComboItemBinding bind(View view) {
        // i always holds the ID being checked. Example: if calories and carbohydrates are found
        // but compositionText is null, every remaining lookup is skipped and i equals
        // R.id.compositionText, which is the ID the exception names.
        int i = R.id.calories;
        AppCompatTextView calories = ViewBindings.findChildViewById(view, R.id.calories);
        if (calories != null) {
            i = R.id.carbohydrates;
            AppCompatTextView carbohydrates = ViewBindings.findChildViewById(view, R.id.carbohydrates);
            if (carbohydrates != null) {
                i = R.id.compositionText;
                AppCompatTextView compositionText = ViewBindings.findChildViewById(view, R.id.compositionText);
                if (compositionText != null) {
                    i = R.id.fats;
                    AppCompatTextView fats = ViewBindings.findChildViewById(view, R.id.fats);
                    if (fats != null) {
                        i = R.id.itemPhoto;
                        AppCompatImageView itemPhoto = ViewBindings.findChildViewById(view, R.id.itemPhoto);
                        if (itemPhoto != null) {
                            i = R.id.itemPhotoCard;
                            MaterialCardView itemPhotoCard = ViewBindings.findChildViewById(view, R.id.itemPhotoCard);
                            if (itemPhotoCard != null) {
                                i = R.id.itemWeight;
                                AppCompatTextView itemWeight = ViewBindings.findChildViewById(view, R.id.itemWeight);
                                if (itemWeight != null) {
                                    i = R.id.nutrientsLayout;
                                    LinearLayoutCompat nutrientsLayout = ViewBindings.findChildViewById(view, R.id.nutrientsLayout);
                                    if (nutrientsLayout != null) {
                                        i = R.id.proteins;
                                        AppCompatTextView proteins = ViewBindings.findChildViewById(view, R.id.proteins);
                                        if (proteins != null) {
                                            i = R.id.ratingProduct;
                                            AppCompatTextView ratingProduct = ViewBindings.findChildViewById(view, R.id.ratingProduct);
                                            if (ratingProduct != null) {
                                                i = R.id.selectComboItemBtn;
                                                MaterialButton selectComboItemBtn = ViewBindings.findChildViewById(view, R.id.selectComboItemBtn);
                                                if (selectComboItemBtn != null) {
                                                    i = R.id.textItemTitle;
                                                    AppCompatTextView textItemTitle = ViewBindings.findChildViewById(view, R.id.textItemTitle);
                                                    if (textItemTitle != null) {
                                                        // Reached only when all twelve children were found.
                                                        // The root cast needs the view passed in to be a
                                                        // ConstraintLayout and throws ClassCastException
                                                        // otherwise.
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
        // getResourceName turns the numeric ID in i into its resource name for the message.
        // Throwing instead of returning null means callers never receive a partly bound item.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
