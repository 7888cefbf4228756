/*
 * Collects the checkout screen's views into one object of final fields, so the screen's code can
 * reach each one without its own lookups. bind checks each required id in a fixed order below the
 * root and wraps the shimmer and loading blocks in their own binding types. It takes
 * parentContainer from the root itself rather than from a lookup. The first id with no match ends
 * the walk with a NullPointerException naming it. Only when every lookup succeeds does bind call
 * the private constructor, which stores the views as given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.InterceptConstraintLayout;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class CheckoutFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; parentContainer refers to this same object.
   */
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final TextView addressSelection;

  @NonNull
  public final TextView addressSelectionSubtitle;

  @NonNull
  public final TextView bonusesGained;

  @NonNull
  public final TextView bonusesGainedTitle;

  @NonNull
  public final TextView bonusesLose;

  @NonNull
  public final TextView bonusesLoseTitle;

  @NonNull
  public final TextView cartPayByCompensation;

  @NonNull
  public final MaterialCardView cntrPaidDelivery;

  @NonNull
  public final TextView discountSize;

  @NonNull
  public final TextView discountSizeTitle;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GoulashInputLayout emailET;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Nested binding for the shimmer layout, built from the child found under layout_shimmer instead
   * of being stored as a raw view.
   */
  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  @NonNull
  public final LinearLayout layoutTaxiInfo;

  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView orderSumTitle;

  /**
   * The same object as rootView, not a separate child: bind assigns it by casting the root.
   */
  @NonNull
  public final InterceptConstraintLayout parentContainer;

  @NonNull
  public final FragmentContainerView paymentBonusesContainer;

  @NonNull
  public final TextView paymentSelection;

  @NonNull
  public final TextView paymentSelectionSubtitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final TextView timeSelection;

  @NonNull
  public final TextView timeSelectionSubtitle;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView totalAmountNew;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView tvDeliverySum;

  @NonNull
  public final TextView tvDeliverySumTitle;

  /**
   * Only stores what bind found and does no checks of its own; bind, its only caller, never passes
   * null.
   */
  private CheckoutFragmentBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull TextView addressSelection, @NonNull TextView addressSelectionSubtitle,
      @NonNull TextView bonusesGained, @NonNull TextView bonusesGainedTitle,
      @NonNull TextView bonusesLose, @NonNull TextView bonusesLoseTitle,
      @NonNull TextView cartPayByCompensation, @NonNull MaterialCardView cntrPaidDelivery,
      @NonNull TextView discountSize, @NonNull TextView discountSizeTitle, @NonNull View divider,
      @NonNull GoulashInputLayout emailET, @NonNull ConstraintLayout infoContainer,
      @NonNull LayoutShimmerBinding layoutShimmer, @NonNull LinearLayout layoutTaxiInfo,
      @NonNull LoadingBinding loadingView, @NonNull TextView orderSum,
      @NonNull TextView orderSumTitle, @NonNull InterceptConstraintLayout parentContainer,
      @NonNull FragmentContainerView paymentBonusesContainer,
      @NonNull TextView paymentSelection, @NonNull TextView paymentSelectionSubtitle,
      @NonNull NestedScrollView scrollView, @NonNull GoulashButton submit,
      @NonNull ConstraintLayout submitLayout, @NonNull TextView timeSelection,
      @NonNull TextView timeSelectionSubtitle, @NonNull GoulashToolbar toolbar,
      @NonNull TextView totalAmountNew, @NonNull TextView totalAmountTitle,
      @NonNull TextView tvDeliverySum, @NonNull TextView tvDeliverySumTitle) {
    this.rootView = rootView;
    this.addressSelection = addressSelection;
    this.addressSelectionSubtitle = addressSelectionSubtitle;
    this.bonusesGained = bonusesGained;
    this.bonusesGainedTitle = bonusesGainedTitle;
    this.bonusesLose = bonusesLose;
    this.bonusesLoseTitle = bonusesLoseTitle;
    this.cartPayByCompensation = cartPayByCompensation;
    this.cntrPaidDelivery = cntrPaidDelivery;
    this.discountSize = discountSize;
    this.discountSizeTitle = discountSizeTitle;
    this.divider = divider;
    this.emailET = emailET;
    this.infoContainer = infoContainer;
    this.layoutShimmer = layoutShimmer;
    this.layoutTaxiInfo = layoutTaxiInfo;
    this.loadingView = loadingView;
    this.orderSum = orderSum;
    this.orderSumTitle = orderSumTitle;
    this.parentContainer = parentContainer;
    this.paymentBonusesContainer = paymentBonusesContainer;
    this.paymentSelection = paymentSelection;
    this.paymentSelectionSubtitle = paymentSelectionSubtitle;
    this.scrollView = scrollView;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.timeSelection = timeSelection;
    this.timeSelectionSubtitle = timeSelectionSubtitle;
    this.toolbar = toolbar;
    this.totalAmountNew = totalAmountNew;
    this.totalAmountTitle = totalAmountTitle;
    this.tvDeliverySum = tvDeliverySum;
    this.tvDeliverySumTitle = tvDeliverySumTitle;
  }

  /**
   * Covariant override, so callers get the InterceptConstraintLayout type without a cast.
   */
  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being tried. The exception code after the block reads it, so each lookup must
    // set it before searching.
    int id;
    // Any break out of this block skips the constructor and jumps to the exception below it.
    missingId: {
      id = R.id.address_selection;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its generic result is cast to TextView at this assignment, so a view of another type with
      // this id throws ClassCastException rather than reaching the null check.
      TextView addressSelection = ViewBindings.findChildViewById(rootView, id);
      if (addressSelection == null) {
        break missingId;
      }

      id = R.id.address_selection_subtitle;
      TextView addressSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.bonuses_gained;
      TextView bonusesGained = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGained == null) {
        break missingId;
      }

      id = R.id.bonuses_gained_title;
      TextView bonusesGainedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGainedTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_lose;
      TextView bonusesLose = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLose == null) {
        break missingId;
      }

      id = R.id.bonuses_lose_title;
      TextView bonusesLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLoseTitle == null) {
        break missingId;
      }

      id = R.id.cart_pay_by_compensation;
      TextView cartPayByCompensation = ViewBindings.findChildViewById(rootView, id);
      if (cartPayByCompensation == null) {
        break missingId;
      }

      id = R.id.cntr_paid_delivery;
      MaterialCardView cntrPaidDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cntrPaidDelivery == null) {
        break missingId;
      }

      id = R.id.discount_size;
      TextView discountSize = ViewBindings.findChildViewById(rootView, id);
      if (discountSize == null) {
        break missingId;
      }

      id = R.id.discount_size_title;
      TextView discountSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountSizeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Accepts a View of any class, so only a missing divider id can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_e_t;
      GoulashInputLayout emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Taken as View since its inner structure belongs to LayoutShimmerBinding, which is built
      // from it next.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs only once the include is found, so an absent layout_shimmer is reported by this
      // method, while lookups inside it are left to LayoutShimmerBinding.bind.
      LayoutShimmerBinding binding_layoutShimmer = LayoutShimmerBinding.bind(layoutShimmer);

      id = R.id.layout_taxi_info;
      LinearLayout layoutTaxiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxiInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern for the loading block, which CartBinding also wraps with LoadingBinding.
      LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

      id = R.id.order_sum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.order_sum_title;
      TextView orderSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSumTitle == null) {
        break missingId;
      }

      // No lookup here: findChildViewById never matches the root itself, so the root is cast
      // directly. This cast sits mid-sequence, so a root of another type throws ClassCastException
      // before the ids after it are checked.
      InterceptConstraintLayout parentContainer = (InterceptConstraintLayout) rootView;

      // id is set again here. The cast above left it at order_sum_title, which does no harm
      // because the cast cannot break out of the block.
      id = R.id.payment_bonuses_container;
      FragmentContainerView paymentBonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentBonusesContainer == null) {
        break missingId;
      }

      id = R.id.payment_selection;
      TextView paymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }

      id = R.id.payment_selection_subtitle;
      TextView paymentSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      ConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.time_selection;
      TextView timeSelection = ViewBindings.findChildViewById(rootView, id);
      if (timeSelection == null) {
        break missingId;
      }

      id = R.id.time_selection_subtitle;
      TextView timeSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount_new;
      TextView totalAmountNew = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountNew == null) {
        break missingId;
      }

      id = R.id.total_amount_title;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_sum;
      TextView tvDeliverySum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySum == null) {
        break missingId;
      }

      id = R.id.tv_delivery_sum_title;
      // Last lookup. When several ids are missing, only the first in this order, counting from
      // address_selection, is reported.
      TextView tvDeliverySumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySumTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. This cast cannot fail, since the cast
      // for parentContainer already succeeded on the same object.
      return new CheckoutFragmentBinding((InterceptConstraintLayout) rootView, addressSelection,
          addressSelectionSubtitle, bonusesGained, bonusesGainedTitle, bonusesLose,
          bonusesLoseTitle, cartPayByCompensation, cntrPaidDelivery, discountSize,
          discountSizeTitle, divider, emailET, infoContainer, binding_layoutShimmer,
          layoutTaxiInfo, binding_loadingView, orderSum, orderSumTitle, parentContainer,
          paymentBonusesContainer, paymentSelection, paymentSelectionSubtitle, scrollView, submit,
          submitLayout, timeSelection, timeSelectionSubtitle, toolbar, totalAmountNew,
          totalAmountTitle, tvDeliverySum, tvDeliverySumTitle);
    }
    // Maps the int id back to its full resource name for the message. For example, a layout
    // lacking toolbar fails at that check with id equal to R.id.toolbar, and the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the block's only normal exit is the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
