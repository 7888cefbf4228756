/*
 * Binds the views of one cart row, the item_cart_view layout, whose root is a ConstraintLayout.
 * inflate builds the row from that layout and passes it to bind. bind looks up the row's children
 * by id and either returns a binding holding them or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartItemModifiers;

  @NonNull
  public final AppCompatImageView cartItemPhoto;

  @NonNull
  public final AppCompatTextView cartItemTitle;

  @NonNull
  public final AppCompatTextView itemQuantity;

  @NonNull
  public final MaterialCardView productImage;

  @NonNull
  public final AppCompatTextView textProductPrice;

  @NonNull
  public final TextView textWeight;

  private CartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cartItemModifiers, @NonNull AppCompatImageView cartItemPhoto,
      @NonNull AppCompatTextView cartItemTitle, @NonNull AppCompatTextView itemQuantity,
      @NonNull MaterialCardView productImage, @NonNull AppCompatTextView textProductPrice,
      @NonNull TextView textWeight) {
    this.rootView = rootView;
    this.cartItemModifiers = cartItemModifiers;
    this.cartItemPhoto = cartItemPhoto;
    this.cartItemTitle = cartItemTitle;
    this.itemQuantity = itemQuantity;
    this.productImage = productImage;
    this.textProductPrice = textProductPrice;
    this.textWeight = textWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the inflater still uses parent to
    // build layout params but returns the row itself rather than the parent. The row is then added
    // by hand if requested.
    View root = inflater.inflate(R.layout.item_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the row already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the exception code, with id set to the id just
    // tried.
    missingId: {
      id = R.id.cart_item_modifiers;
      // Searches only below the root; null means no descendant has this id, and a descendant of
      // another class fails the cast at this assignment.
      AppCompatTextView cartItemModifiers = ViewBindings.findChildViewById(rootView, id);
      if (cartItemModifiers == null) {
        break missingId;
      }

      id = R.id.cart_item_photo;
      AppCompatImageView cartItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPhoto == null) {
        break missingId;
      }

      id = R.id.cart_item_title;
      AppCompatTextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTitle == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.product_image;
      MaterialCardView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.text_product_price;
      AppCompatTextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textProductPrice == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeds; the root cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new CartItemBinding((ConstraintLayout) rootView, cartItemModifiers, cartItemPhoto,
          cartItemTitle, itemQuantity, productImage, textProductPrice, textWeight);
    }
    // For example, a row without item_quantity reaches here with id equal to R.id.item_quantity,
    // and the message ends in id/item_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
