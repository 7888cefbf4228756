/*
 * Inflates or binds a product card: a ConstraintLayout root with an image, a card view, a title, a
 * quantity label and an included cart control. inflate builds the tree from product_card and calls
 * bind, which checks each child by ID and binds the include through CatalogCartButtonBinding, so
 * one successful call validates both layouts. The first missing ID, whether in this layout or
 * inside the include, ends the process with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView imageLayout;

  @NonNull
  public final AppCompatTextView itemQuantity;

  /**
   * Not a view but the nested binding of the included cart control; its root and children come
   * from CatalogCartButtonBinding.bind.
   */
  @NonNull
  public final CatalogCartButtonBinding productCount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  private ProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageLayout, @NonNull AppCompatTextView itemQuantity,
      @NonNull CatalogCartButtonBinding productCount, @NonNull ImageView productImage,
      @NonNull TextView productTitle) {
    this.root = rootView;
    this.imageLayout = imageLayout;
    this.itemQuantity = itemQuantity;
    this.productCount = productCount;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here; otherwise the
    // parent only supplied layout parameters during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLayout;
      MaterialCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.productCount;
      // Typed as View because only the include's root is needed; CatalogCartButtonBinding.bind
      // then requires that root to be a ConstraintLayout with its eight children, and throws
      // before productImage is looked up if one is missing.
      View productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }
      CatalogCartButtonBinding binding_productCount = CatalogCartButtonBinding.bind(productCount);

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; this
      // check happens only after all lookups passed.
      return new ProductCardBinding((ConstraintLayout) rootView, imageLayout, itemQuantity,
          binding_productCount, productImage, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
