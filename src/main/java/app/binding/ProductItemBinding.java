/*
 * Binds a product card whose ConstraintLayout root holds an image, a price, a rating bar and a
 * title. inflate() creates it from R.layout.product_item, adds it to parent only on request, and
 * passes the new root to bind(). bind() finds the four children by id and returns the binding, or
 * throws for the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.obterel.android.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final TextView productTitle;

  /**
   * productPrice and productTitle are both TextViews, so this argument order must match the call
   * in bind(). Swapping them compiles but shows the price in the title view.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView productImage, @NonNull TextView productPrice,
      @NonNull RatingBar productRating, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productRating = productRating;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row. addView below does that instead,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rating;
      // If the view under this id exists but is not a RatingBar, the assignment's implicit cast
      // throws ClassCastException instead of the missing-view error.
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ProductItemBinding((ConstraintLayout) rootView, productImage, productPrice,
          productRating, productTitle);
    }
    // For a missing product_rating, id is R.id.product_rating here, and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
