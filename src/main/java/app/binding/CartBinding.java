/*
 * Holds typed references to the cart screen's views, all found once under a FrameLayout root so
 * callers use fields instead of repeated id lookups. The static bind walks a fixed list of ids and
 * stops at the first one with no matching descendant, reporting it by resource name. When every id
 * is found, it hands the views to the private constructor, which only stores them. The empty-state
 * and loading children are wrapped in their own binding types by passing each child's view to that
 * type's bind. All fields are final, so a binding reflects one view tree for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class CartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout additionalCard;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final ChipGroup chipGroupAdditionalItems;

  /**
   * Not a raw view but the binding for the included empty-state layout, built from the child found
   * under layout_empty_message.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyMessage;

  /**
   * Also a nested binding, built from the child view with id loading_view.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final MaterialCardView nextLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final TextView recommendedTitle;

  @NonNull
  public final RecyclerView rvDeliveryTerms;

  @NonNull
  public final NestedScrollView scrollDeliveryLayout;

  @NonNull
  public final FragmentContainerView separateBonusesAndPromocodesContainer;

  @NonNull
  public final GoulashToolbar title;

  /**
   * Only stores its arguments; bind, its only caller, passes none of them as null.
   */
  private CartBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalCard, @NonNull TextView additionalTitle,
      @NonNull RecyclerView cartRecycler, @NonNull ChipGroup chipGroupAdditionalItems,
      @NonNull EmptyStateBinding layoutEmptyMessage, @NonNull LoadingBinding loadingView,
      @NonNull MaterialCardView nextLayout, @NonNull TextView paymentAmount,
      @NonNull ConstraintLayout paymentLayout, @NonNull ProgressBar paymentProgress,
      @NonNull TextView paymentTitle, @NonNull RecyclerView recommendedRecycler,
      @NonNull TextView recommendedTitle, @NonNull RecyclerView rvDeliveryTerms,
      @NonNull NestedScrollView scrollDeliveryLayout,
      @NonNull FragmentContainerView separateBonusesAndPromocodesContainer,
      @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.additionalCard = additionalCard;
    this.additionalTitle = additionalTitle;
    this.cartRecycler = cartRecycler;
    this.chipGroupAdditionalItems = chipGroupAdditionalItems;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.loadingView = loadingView;
    this.nextLayout = nextLayout;
    this.paymentAmount = paymentAmount;
    this.paymentLayout = paymentLayout;
    this.paymentProgress = paymentProgress;
    this.paymentTitle = paymentTitle;
    this.recommendedRecycler = recommendedRecycler;
    this.recommendedTitle = recommendedTitle;
    this.rvDeliveryTerms = rvDeliveryTerms;
    this.scrollDeliveryLayout = scrollDeliveryLayout;
    this.separateBonusesAndPromocodesContainer = separateBonusesAndPromocodesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails and control breaks out of the
    // labelled block it still holds the id that was missing.
    int id;
    // Labelled block used as a single exit for failures: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.additional_card;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its generic result is cast to the declared type at this assignment,
      // so a view of another class with this id throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout additionalCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalCard == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.cart_recycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.chip_group_additional_items;
      ChipGroup chipGroupAdditionalItems = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAdditionalItems == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      // Taken as a plain View because its inner structure belongs to EmptyStateBinding, whose bind
      // receives it next.
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      // Called only after the null check, so a missing include is reported by this method's own
      // message, while lookups inside it are left to EmptyStateBinding.bind.
      EmptyStateBinding binding_layoutEmptyMessage = EmptyStateBinding.bind(layoutEmptyMessage);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

      id = R.id.next_layout;
      MaterialCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.recommended_recycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.recommended_title;
      TextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = R.id.rv_delivery_terms;
      RecyclerView rvDeliveryTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryTerms == null) {
        break missingId;
      }

      id = R.id.scroll_delivery_layout;
      NestedScrollView scrollDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.separate_bonuses_and_promocodes_container;
      FragmentContainerView separateBonusesAndPromocodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (separateBonusesAndPromocodesContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // Last check. Because the checks run in this order, the first absent id in the sequence is
      // the one reported, even when several are missing.
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-id error.
      return new CartBinding((FrameLayout) rootView, additionalCard, additionalTitle, cartRecycler,
          chipGroupAdditionalItems, binding_layoutEmptyMessage, binding_loadingView, nextLayout,
          paymentAmount, paymentLayout, paymentProgress, paymentTitle, recommendedRecycler,
          recommendedTitle, rvDeliveryTerms, scrollDeliveryLayout,
          separateBonusesAndPromocodesContainer, title);
    }
    // Turns the saved int id back into its full resource name. For example, if cart_recycler is
    // absent, id still equals R.id.cart_recycler at the break and the message ends with
    // id/cart_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
