/*
 * View binding for the home screen: bind fetches five views by id into an array, and the
 * constructor casts them into typed fields by position.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.obterel.android.R;

/** Holds the views of R.layout.home: search, banners, categories, their chips and the dishes. */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton search;
  @NonNull
  public final RecyclerView banners;
  @NonNull
  public final RecyclerView categories;
  @NonNull
  public final RecyclerView chips;
  @NonNull
  public final RecyclerView products;

  /**
   * The array must follow bind's id order, index 0 being search and 4 products; a mismatch shows
   * up as ClassCastException or a view in the wrong field.
   */
  private HomeBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.search = (MaterialButton) views[0];
    this.banners = (RecyclerView) views[1];
    this.categories = (RecyclerView) views[2];
    this.chips = (RecyclerView) views[3];
    this.products = (RecyclerView) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up the views in field order and reports the first that is missing. */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Its order is the contract with the constructor's indices; adding a view means adding it in
    // both places at the same index.
    int[] ids = {R.id.search, R.id.banners, R.id.categories, R.id.chips, R.id.products};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or the cast fails.
    return new HomeBinding((LinearLayout) rootView, views);
  }
}
