/*
 * Gives typed access to the views of a bonus-history screen whose root is a ConstraintLayout. The
 * static bind looks up sixteen child views by resource ID in a fixed order and binds the included
 * shimmer layout through ShimmerCardBinding. Only when every lookup succeeds does it hand them to
 * the private constructor, which stores them in final fields. The first ID that finds no view
 * becomes a resource name thrown inside a NullPointerException, so a caller gets either a fully
 * populated binding or an exception, never a partial one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BonusHistoryBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView bonusSecondRule;

  @NonNull
  public final ImageView bubbleInfo;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView countBonus;

  @NonNull
  public final TextView currentUserStatus;

  /**
   * A nested binding rather than a view, built during bind by ShimmerCardBinding.bind on the
   * included layout's root.
   */
  @NonNull
  public final ShimmerCardBinding layoutShimmer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistoryBonuses;

  @NonNull
  public final TextView statusCount;

  @NonNull
  public final TextView tillNextStatus;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView tvHistoryBonusesTitle;

  /**
   * Private, so instances come only from bind. Arguments map to fields by position, and many
   * neighbours share a type (the TextViews, the two ImageViews), so reordering parameters here
   * without changing the call in bind would swap views with no compile error.
   */
  private BonusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusSecondRule, @NonNull ImageView bubbleInfo,
      @NonNull ConstraintLayout card, @NonNull TextView cardNumber, @NonNull ImageView codeImage,
      @NonNull TextView countBonus, @NonNull TextView currentUserStatus,
      @NonNull ShimmerCardBinding layoutShimmer, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvHistoryBonuses, @NonNull TextView statusCount,
      @NonNull TextView tillNextStatus, @NonNull GoulashToolbar toolbar,
      @NonNull TextView tvHistoryBonusesTitle) {
    this.root = rootView;
    this.bonusSecondRule = bonusSecondRule;
    this.bubbleInfo = bubbleInfo;
    this.card = card;
    this.cardNumber = cardNumber;
    this.codeImage = codeImage;
    this.countBonus = countBonus;
    this.currentUserStatus = currentUserStatus;
    this.layoutShimmer = layoutShimmer;
    this.nestedScroll = nestedScroll;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvHistoryBonuses = rvHistoryBonuses;
    this.statusCount = statusCount;
    this.tillNextStatus = tillNextStatus;
    this.toolbar = toolbar;
    this.tvHistoryBonusesTitle = tvHistoryBonusesTitle;
  }

  @NonNull
  public static BonusHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed; each step assigns id before looking up, which is what lets the message name the
    // right view.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and lands on
    // the error path below, and the block can only be left normally through its return.
    missingId: {
      id = R.id.bonusSecondRule;
      // A view of the wrong type throws ClassCastException here, not the missing-view message.
      TextView bonusSecondRule = ViewBindings.findChildViewById(rootView, id);
      if (bonusSecondRule == null) {
        break missingId;
      }

      id = R.id.bubbleInfo;
      ImageView bubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.codeImage;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.countBonus;
      TextView countBonus = ViewBindings.findChildViewById(rootView, id);
      if (countBonus == null) {
        break missingId;
      }

      id = R.id.currentUserStatus;
      TextView currentUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentUserStatus == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because it is the root of an included layout;
      // ShimmerCardBinding.bind then checks that layout's own children and throws its own
      // missing-view exception, before nestedScroll and the views after it are checked.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerCardBinding binding_layoutShimmer = ShimmerCardBinding.bind(layoutShimmer);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistoryBonuses;
      RecyclerView rvHistoryBonuses = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryBonuses == null) {
        break missingId;
      }

      id = R.id.statusCount;
      TextView statusCount = ViewBindings.findChildViewById(rootView, id);
      if (statusCount == null) {
        break missingId;
      }

      id = R.id.tillNextStatus;
      TextView tillNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tillNextStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHistoryBonusesTitle;
      TextView tvHistoryBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBonusesTitle == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new BonusHistoryBinding((ConstraintLayout) rootView, bonusSecondRule, bubbleInfo, card,
          cardNumber, codeImage, countBonus, currentUserStatus, binding_layoutShimmer, nestedScroll,
          parentLayout, progressBar, rvHistoryBonuses, statusCount, tillNextStatus, toolbar,
          tvHistoryBonusesTitle);
    }
    // getResourceName turns the numeric ID back into its resource name, so a missing toolbar
    // yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
