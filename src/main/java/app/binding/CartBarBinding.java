/*
 * Binds the cart bar, whose layout is inflated straight into a caller-supplied parent, so that
 * parent itself serves as the binding's root. inflate() adds the layout's views to the parent and
 * then calls bind() on the parent. bind() finds the icon, the progress bar and the four TextViews
 * by id under the parent and throws naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class CartBarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, so
   * bind() needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView minimumAmountText;

  @NonNull
  public final TextView toCartText;

  @NonNull
  public final TextView totalAmountText;

  private CartBarBinding(@NonNull View rootView, @NonNull AppCompatImageView icCart,
      @NonNull ProgressBar paymentProgress, @NonNull TextView tvCount,
      @NonNull TextView tvMinimumAmount, @NonNull TextView tvToCart,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.cartIcon = icCart;
    this.paymentProgress = paymentProgress;
    this.itemCountText = tvCount;
    this.minimumAmountText = tvMinimumAmount;
    this.toCartText = tvToCart;
    this.totalAmountText = tvTotalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here, with
    // the message "parent", before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why bind() is given parent rather than the returned view. Any earlier child of parent
    // carrying one of these ids is searched first and would be matched instead.
    inflater.inflate(R.layout.cart_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CartBarBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ic_cart;
      AppCompatImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.tv_minimum_amount;
      TextView minimumAmountText = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountText == null) {
        break missingId;
      }

      id = R.id.tv_to_cart;
      TextView toCartText = ViewBindings.findChildViewById(rootView, id);
      if (toCartText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View containing these six ids can be bound.
      return new CartBarBinding(rootView, cartIcon, paymentProgress, itemCountText,
          minimumAmountText, toCartText, totalAmountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
