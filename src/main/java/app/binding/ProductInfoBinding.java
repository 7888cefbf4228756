/*
 * Binds the views of a product info block under a RelativeLayout root: three text views and two
 * LinearLayout groups. There is no inflate method, so the caller supplies a view that is already
 * inflated. bind looks up the five children in a fixed order and either returns a binding holding
 * them or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final TextView countRatings;

  @NonNull
  public final TextView newProduct;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * averageRating, countRatings and newProduct are all TextViews, and ratingLayout and tagsLayout
   * are both LinearLayouts, so only the parameter order keeps each field bound to its own view.
   */
  private ProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView averageRating, @NonNull TextView countRatings,
      @NonNull TextView newProduct, @NonNull LinearLayout ratingLayout,
      @NonNull LinearLayout tagsLayout) {
    this.root = rootView;
    this.averageRating = averageRating;
    this.countRatings = countRatings;
    this.newProduct = newProduct;
    this.ratingLayout = ratingLayout;
    this.tagsLayout = tagsLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives the break and still holds the failing ID.
    int id;
    missingId: {
      id = R.id.averageRating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.countRatings;
      TextView countRatings = ViewBindings.findChildViewById(rootView, id);
      if (countRatings == null) {
        break missingId;
      }

      id = R.id.newProduct;
      TextView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Cast last, so a wrong root type surfaces as ClassCastException only after every child was
      // found.
      return new ProductInfoBinding((RelativeLayout) rootView, averageRating, countRatings,
          newProduct, ratingLayout, tagsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
