/*
 * Binds one gift row: a ConstraintLayout root with decrement and increment image buttons, a card,
 * an image, a title and a count text. inflate() creates the row from R.layout.gift_item without
 * attaching it, optionally adds it to parent, and passes the new root to bind(). bind() resolves
 * the six children by id and either builds the binding or throws for the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView decrementButton;

  @NonNull
  public final AppCompatImageView incrementButton;

  @NonNull
  public final MaterialCardView giftCard;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final AppCompatTextView productCountText;

  /**
   * Parameter names follow the layout ids (buttonDec, cardView, productCount), while the fields
   * use longer names. Both image buttons share a type, so passing them in the wrong order would
   * compile and swap decrement with increment.
   */
  private GiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDec, @NonNull AppCompatImageView buttonInc,
      @NonNull MaterialCardView cardView, @NonNull ImageView giftImage,
      @NonNull TextView giftTitle, @NonNull AppCompatTextView productCount) {
    this.rootView = rootView;
    this.decrementButton = buttonDec;
    this.incrementButton = buttonInc;
    this.giftCard = cardView;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.productCountText = productCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up parent's layout params without being
    // added. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so the reported id is the first missing one
      // in that order. For example, with both button_inc and card_view absent, the error names
      // button_inc.
      id = R.id.button_dec;
      AppCompatImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.button_inc;
      AppCompatImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // card_view is also used by PromoCardBinding. This causes no clash because each lookup
      // searches only under the rootView given to bind().
      id = R.id.card_view;
      MaterialCardView giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.product_count;
      AppCompatTextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed, so a root of the wrong
      // type that also lacks a child reports the missing id.
      return new GiftItemBinding((ConstraintLayout) rootView, decrementButton, incrementButton,
          giftCard, giftImage, giftTitle, productCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
