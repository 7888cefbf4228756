/*
 * Collects fifteen views of a promo or gift card: the card, its title and texts, a discount text,
 * several images, a marker, buttons for changing the promo and for an unselected gift type, and
 * two ConstraintLayout groups, discount_type_view and gift_type_view. inflate puts the layout's
 * children straight into the caller's parent and binds that parent, so getRoot returns the parent,
 * typed as plain View. bind can also be called on any container already holding these IDs. It
 * looks them up in field order and returns only when all fifteen are found, otherwise throwing on
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class PromoGiftCardBinding implements ViewBinding {
    /**
     * A plain View because it is the container passed in, not a view created by this layout, and
     * no cast is applied to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialButton changePromoButton;

    @NonNull
    public final LinearLayout changePromoButtonGroup;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView discount;

    @NonNull
    public final ConstraintLayout discountTypeView;

    @NonNull
    public final AppCompatImageView giftImage;

    @NonNull
    public final ConstraintLayout giftTypeView;

    @NonNull
    public final ImageView imageCard;

    /**
     * Typed as a bare View, so a widget of any class with the marker ID satisfies the lookup.
     */
    @NonNull
    public final View marker;

    @NonNull
    public final ImageView subtract;

    @NonNull
    public final AppCompatTextView textButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton unselectedGiftTypeButton;

    /**
     * Several parameters are named differently from the fields they fill: cardView to card,
     * changePromoBtn to changePromoButton, changePromoBtnGroupView to changePromoButtonGroup, and
     * unselectedGiftTypeView to unselectedGiftTypeButton. Position in the argument list, not the
     * name, decides which field gets which view.
     */
    private PromoGiftCardBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
            @NonNull MaterialButton changePromoBtn,
            @NonNull LinearLayout changePromoBtnGroupView, @NonNull TextView contentText,
            @NonNull TextView description, @NonNull TextView discount,
            @NonNull ConstraintLayout discountTypeView, @NonNull AppCompatImageView giftImage,
            @NonNull ConstraintLayout giftTypeView, @NonNull ImageView imageCard,
            @NonNull View marker, @NonNull ImageView subtract, @NonNull AppCompatTextView textButton,
            @NonNull TextView title, @NonNull MaterialButton unselectedGiftTypeView) {
        this.rootView = rootView;
        this.card = cardView;
        this.changePromoButton = changePromoBtn;
        this.changePromoButtonGroup = changePromoBtnGroupView;
        this.contentText = contentText;
        this.description = description;
        this.discount = discount;
        this.discountTypeView = discountTypeView;
        this.giftImage = giftImage;
        this.giftTypeView = giftTypeView;
        this.imageCard = imageCard;
        this.marker = marker;
        this.subtract = subtract;
        this.textButton = textButton;
        this.title = title;
        this.unselectedGiftTypeButton = unselectedGiftTypeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent stops here with its name
        // instead of failing later inside inflation or lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this call attaches the inflated views to parent, which is why bind
        // receives parent rather than a returned view.
        inflater.inflate(R.layout.promo_gift_card, parent);
        return bind(parent);
    }

    @NonNull
    public static PromoGiftCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each failure breaks out with id set to the failing ID.
        // For example, if gift_image is missing after card through discount_type_view were found,
        // id is left as R.id.gift_image.
        missingId: {
            id = R.id.card;
            // findChildViewById's generic result is cast to the declared type on assignment, so a
            // view with this ID but of another class throws ClassCastException rather than the
            // missing-view error.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
            if (card == null) {
                break missingId;
            }

            id = R.id.changePromoButton;
            MaterialButton changePromoButton = ViewBindings.findChildViewById(rootView, R.id.changePromoButton);
            if (changePromoButton == null) {
                break missingId;
            }

            id = R.id.changePromoButtonGroup;
            LinearLayout changePromoButtonGroup = ViewBindings.findChildViewById(rootView, R.id.changePromoButtonGroup);
            if (changePromoButtonGroup == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discount_type_view;
            ConstraintLayout discountTypeView = ViewBindings.findChildViewById(rootView, R.id.discount_type_view);
            if (discountTypeView == null) {
                break missingId;
            }

            id = R.id.gift_image;
            AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, R.id.gift_image);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.gift_type_view;
            ConstraintLayout giftTypeView = ViewBindings.findChildViewById(rootView, R.id.gift_type_view);
            if (giftTypeView == null) {
                break missingId;
            }

            id = R.id.imageCard;
            ImageView imageCard = ViewBindings.findChildViewById(rootView, R.id.imageCard);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.marker;
            View marker = ViewBindings.findChildViewById(rootView, R.id.marker);
            if (marker == null) {
                break missingId;
            }

            id = R.id.subtract;
            ImageView subtract = ViewBindings.findChildViewById(rootView, R.id.subtract);
            if (subtract == null) {
                break missingId;
            }

            id = R.id.text_button;
            AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, R.id.text_button);
            if (textButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.unselectedGiftTypeButton;
            MaterialButton unselectedGiftTypeButton = ViewBindings.findChildViewById(rootView, R.id.unselectedGiftTypeButton);
            if (unselectedGiftTypeButton == null) {
                break missingId;
            }

            // Arguments follow constructor order, so swapping two of the same type, such as the
            // two ConstraintLayouts, would still compile but bind the wrong views.
            return new PromoGiftCardBinding(rootView, card, changePromoButton, changePromoButtonGroup, contentText,
                                            description, discount, discountTypeView, giftImage, giftTypeView,
                                            imageCard, marker, subtract, textButton, title, unselectedGiftTypeButton);
        }
        // Turns the numeric ID into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
