/*
 * Binds the promo card: a ConstraintLayout root containing a card, a change-promo button inside
 * its own LinearLayout group, content and discount texts, and two images. inflate() builds it from
 * R.layout.promo_card, optionally attaches it to parent, and calls bind() on the new root. bind()
 * resolves seven children by id and builds the binding, or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class PromoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView promoCard;

  @NonNull
  public final MaterialButton changePromoButton;

  /**
   * Distinct from changePromoButton: this is the LinearLayout found under
   * change_promo_btn_group_view, not the button itself.
   */
  @NonNull
  public final LinearLayout changePromoGroup;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView subtractIcon;

  /**
   * Parameter names follow the ids (cardView, changePromoBtn, discount, subtract), while the
   * fields use longer names. contentText and discount are both TextViews, and imageCard and
   * subtract are both ImageViews, so their order must match bind()'s call exactly.
   */
  private PromoCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton changePromoBtn, @NonNull LinearLayout changePromoBtnGroupView,
      @NonNull TextView contentText, @NonNull TextView discount, @NonNull ImageView imageCard,
      @NonNull ImageView subtract) {
    this.rootView = rootView;
    this.promoCard = cardView;
    this.changePromoButton = changePromoBtn;
    this.changePromoGroup = changePromoBtnGroupView;
    this.contentText = contentText;
    this.discountText = discount;
    this.imageCard = imageCard;
    this.subtractIcon = subtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows parent's layout params. Attachment happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCardBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      // card_view is the same id GiftItemBinding uses. Only views under this rootView are
      // searched, so the two layouts do not interfere.
      id = R.id.card_view;
      MaterialCardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = R.id.change_promo_btn;
      MaterialButton changePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (changePromoButton == null) {
        break missingId;
      }

      id = R.id.change_promo_btn_group_view;
      LinearLayout changePromoGroup = ViewBindings.findChildViewById(rootView, id);
      if (changePromoGroup == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageView subtractIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtractIcon == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, which is alphabetical by id. The ConstraintLayout
      // cast runs only once all seven views are found.
      return new PromoCardBinding((ConstraintLayout) rootView, promoCard, changePromoButton,
          changePromoGroup, contentText, discountText, imageCard, subtractIcon);
    }
    // For example, when discount is missing, id is R.id.discount and the image_card and subtract
    // lookups were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
