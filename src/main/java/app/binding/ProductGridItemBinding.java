/*
 * View binding for the catalog grid card: inflate builds the layout, bind fetches its ten views
 * into an array, and the constructor casts them into typed fields by index, so bind and the
 * constructor share one order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.CounterView;
import app.widget.PriceView;
import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

/** Holds the views of R.layout.product_grid_item, the card of the catalog grid. */
public final class ProductGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView tvRating;
  @NonNull
  public final TextView tvNewItem;
  @NonNull
  public final TextView tvDiscountSelf;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final CounterView counter;
  @NonNull
  public final PriceView priceView;

  /**
   * Index 0 is card and 9 priceView, matching the ids array in bind; a view of the wrong class
   * fails here with ClassCastException.
   */
  private ProductGridItemBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.card = (MaterialCardView) views[0];
    this.image = (ImageView) views[1];
    this.title = (TextView) views[2];
    this.subtitle = (TextView) views[3];
    this.tvRating = (TextView) views[4];
    this.tvNewItem = (TextView) views[5];
    this.tvDiscountSelf = (TextView) views[6];
    this.tvCount = (TextView) views[7];
    this.counter = (CounterView) views[8];
    this.priceView = (PriceView) views[9];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views in field order and reports the first that is missing. */
  @NonNull
  public static ProductGridItemBinding bind(@NonNull View rootView) {
    // Ten ids in the constructor's order; a new view must be added here and there at the same
    // index.
    int[] ids = {R.id.card, R.id.image, R.id.title, R.id.subtitle, R.id.tvRating, R.id.tvNewItem,
        R.id.tvDiscountSelf, R.id.tvCount, R.id.counter, R.id.priceView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first absent view, so only that one is named even if more are
      // absent.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a FrameLayout, or the cast fails.
    return new ProductGridItemBinding((FrameLayout) rootView, views);
  }
}
