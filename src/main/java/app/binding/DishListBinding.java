/*
 * Binds the dish list layout, a FrameLayout with a RecyclerView and a TextView for the empty case.
 * bind finds both children and throws naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class DishListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dishRecycler;

  @NonNull
  public final TextView tvEmptyDishes;

  private DishListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dishRecycler,
      @NonNull TextView tvEmptyDishes) {
    this.rootView = rootView;
    this.dishRecycler = dishRecycler;
    this.tvEmptyDishes = tvEmptyDishes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id that failed, dishRecycler first,
    // then tvEmptyDishes.
    int id;
    missingId: {
      id = R.id.dishRecycler;
      RecyclerView dishRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dishRecycler == null) {
        break missingId;
      }

      id = R.id.tvEmptyDishes;
      TextView tvEmptyDishes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDishes == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both children exist.
      return new DishListBinding((FrameLayout) rootView, dishRecycler, tvEmptyDishes);
    }
    // The message carries the full resource name, for example package:id/tvEmptyDishes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
