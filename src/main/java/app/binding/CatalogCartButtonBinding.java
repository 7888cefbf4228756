/*
 * Binds the views of a cart control that CatalogItemBinding and ProductCardBinding in this package
 * use as an included layout. bind looks up eight children of a ConstraintLayout root in a fixed
 * order and builds the binding only if every one is found; otherwise the first missing ID's
 * resource name goes into a NullPointerException. There is no inflate method, so callers obtain it
 * by binding a view that already exists, as the enclosing bindings do for their included cart
 * layouts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class CatalogCartButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind requires it, so the layout must keep a Barrier with this ID even though a Barrier only
   * positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView calculatePrice;

  @NonNull
  public final LinearLayout calculatePriceLayout;

  @NonNull
  public final MaterialButton catalogCartAddBtn;

  @NonNull
  public final ImageView catalogCartDecBtn;

  @NonNull
  public final ImageView catalogCartIncBtn;

  @NonNull
  public final TextView catalogOldPrice;

  @NonNull
  public final ProgressBar progress;

  /**
   * Parameter order must match the call in bind: the two ImageViews and the two TextViews are
   * interchangeable by type, so a swap would compile and wire the increment and decrement buttons
   * backwards.
   */
  private CatalogCartButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView calculatePrice, @NonNull LinearLayout calculatePriceLayout,
      @NonNull MaterialButton catalogCartAddBtn, @NonNull ImageView catalogCartDecBtn,
      @NonNull ImageView catalogCartIncBtn, @NonNull TextView catalogOldPrice,
      @NonNull ProgressBar progress) {
    this.root = rootView;
    this.barrier = barrier;
    this.calculatePrice = calculatePrice;
    this.calculatePriceLayout = calculatePriceLayout;
    this.catalogCartAddBtn = catalogCartAddBtn;
    this.catalogCartDecBtn = catalogCartDecBtn;
    this.catalogCartIncBtn = catalogCartIncBtn;
    this.catalogOldPrice = catalogOldPrice;
    this.progress = progress;
  }

  @NonNull
  public static CatalogCartButtonBinding bind(@NonNull View rootView) {
    // Keeps its value after a break so the error path knows which lookup returned null.
    int id;
    missingId: {
      // Checked first: if the Barrier is missing, no other view is examined and the message names
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.calculatePrice;
      TextView calculatePrice = ViewBindings.findChildViewById(rootView, id);
      if (calculatePrice == null) {
        break missingId;
      }

      id = R.id.calculatePriceLayout;
      LinearLayout calculatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatePriceLayout == null) {
        break missingId;
      }

      id = R.id.catalogCartAddBtn;
      MaterialButton catalogCartAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartAddBtn == null) {
        break missingId;
      }

      id = R.id.catalogCartDecBtn;
      ImageView catalogCartDecBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartDecBtn == null) {
        break missingId;
      }

      id = R.id.catalogCartIncBtn;
      ImageView catalogCartIncBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartIncBtn == null) {
        break missingId;
      }

      id = R.id.catalogOldPrice;
      TextView catalogOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (catalogOldPrice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast assumes the caller passed the include's ConstraintLayout; any other root
      // type throws ClassCastException.
      return new CatalogCartButtonBinding((ConstraintLayout) rootView, barrier, calculatePrice,
          calculatePriceLayout, catalogCartAddBtn, catalogCartDecBtn, catalogCartIncBtn,
          catalogOldPrice, progress);
    }
    // When this runs inside an enclosing binding's bind, the message names the cart child that is
    // missing rather than the include itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
