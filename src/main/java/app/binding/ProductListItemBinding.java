/*
 * Gives typed access to the seven child views of a product row under a ConstraintLayout root: an
 * image, a MaterialCardView around it, and name, modifiers, price, quantity and weight texts.
 * inflate creates the row and may attach it, then bind resolves each child id in order. The
 * instance is built only when all seven are present; otherwise bind throws naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class ProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listItemProductDetailsImage;

  @NonNull
  public final TextView listItemProductDetailsModifiers;

  @NonNull
  public final AppCompatTextView listItemProductDetailsName;

  @NonNull
  public final TextView listItemProductPrice;

  @NonNull
  public final TextView listItemProductQuantity;

  @NonNull
  public final TextView listItemProductWeight;

  /**
   * The card is a separate lookup from the image, so both must exist; this code does not check
   * that one contains the other.
   */
  @NonNull
  public final MaterialCardView listItemProductImageLayout;

  private ProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listItemProductDetailsImage,
      @NonNull TextView listItemProductDetailsModifiers,
      @NonNull AppCompatTextView listItemProductDetailsName,
      @NonNull TextView listItemProductPrice, @NonNull TextView listItemProductQuantity,
      @NonNull TextView listItemProductWeight,
      @NonNull MaterialCardView listItemProductImageLayout) {
    this.rootView = rootView;
    this.listItemProductDetailsImage = listItemProductDetailsImage;
    this.listItemProductDetailsModifiers = listItemProductDetailsModifiers;
    this.listItemProductDetailsName = listItemProductDetailsName;
    this.listItemProductPrice = listItemProductPrice;
    this.listItemProductQuantity = listItemProductQuantity;
    this.listItemProductWeight = listItemProductWeight;
    this.listItemProductImageLayout = listItemProductImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the row's own root, which bind needs for its ConstraintLayout cast. addView
    // attaches that root only on request.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, ending with list_item_product_image_layout. If both the
      // image and the weight text are missing, only list_item_product_details_image is reported.
      id = R.id.list_item_product_details_image;
      AppCompatImageView listItemProductDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductDetailsImage == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_modifiers;
      TextView listItemProductDetailsModifiers = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductDetailsModifiers == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_name;
      // Typed as AppCompatTextView, unlike the plain TextView fields, so the view under this id
      // must be at least that type or the assignment fails with ClassCastException.
      AppCompatTextView listItemProductDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductDetailsName == null) {
        break missingId;
      }

      id = R.id.list_item_product_price;
      TextView listItemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductPrice == null) {
        break missingId;
      }

      id = R.id.list_item_product_quantity;
      TextView listItemProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductQuantity == null) {
        break missingId;
      }

      id = R.id.list_item_product_weight;
      TextView listItemProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductWeight == null) {
        break missingId;
      }

      id = R.id.list_item_product_image_layout;
      MaterialCardView listItemProductImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductImageLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups, so a wrong root type fails with
      // ClassCastException rather than the missing-view exception.
      return new ProductListItemBinding((ConstraintLayout) rootView,
          listItemProductDetailsImage, listItemProductDetailsModifiers,
          listItemProductDetailsName, listItemProductPrice, listItemProductQuantity,
          listItemProductWeight, listItemProductImageLayout);
    }
    // getResourceName gives the package:id/name form, so a missing price view yields a message
    // ending in id/list_item_product_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
