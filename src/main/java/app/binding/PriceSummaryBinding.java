/*
 * Binds a price summary block: a LinearLayout root holding two title/text pairs, a
 * ConstraintLayout of prices, a RecyclerView of additional items and a group title. inflate()
 * builds it from R.layout.price_summary, optionally attaches it, and hands the root to bind().
 * bind() finds all seven children by id or throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class PriceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCoastText;

  @NonNull
  public final TextView addCoastTitle;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView freeTitle;

  /**
   * Exposed as the ConstraintLayout container itself rather than its individual children.
   */
  @NonNull
  public final ConstraintLayout prices;

  @NonNull
  public final RecyclerView recyclerAdditional;

  @NonNull
  public final TextView titleGroup;

  /**
   * Five of the seven parameters are TextViews, so their order must stay in step with the call in
   * bind(). The compiler cannot catch a swap between, say, freeText and freeTitle.
   */
  private PriceSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView addCoastText,
      @NonNull TextView addCoastTitle, @NonNull TextView freeText, @NonNull TextView freeTitle,
      @NonNull ConstraintLayout prices, @NonNull RecyclerView recyclerAdditional,
      @NonNull TextView titleGroup) {
    this.rootView = rootView;
    this.addCoastText = addCoastText;
    this.addCoastTitle = addCoastTitle;
    this.freeText = freeText;
    this.freeTitle = freeTitle;
    this.prices = prices;
    this.recyclerAdditional = recyclerAdditional;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only takes parent's layout params. Adding it is left to
    // the check below, which calls addView and so needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.price_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that was
    // not found. For example, a missing recycler_additional leaves id = R.id.recycler_additional
    // and the title_group lookup is skipped.
    missingId: {
      id = R.id.add_coast_text;
      TextView addCoastText = ViewBindings.findChildViewById(rootView, id);
      if (addCoastText == null) {
        break missingId;
      }

      id = R.id.add_coast_title;
      TextView addCoastTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCoastTitle == null) {
        break missingId;
      }

      id = R.id.free_text;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.free_title;
      TextView freeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.prices;
      ConstraintLayout prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.recycler_additional;
      RecyclerView recyclerAdditional = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdditional == null) {
        break missingId;
      }

      id = R.id.title_group;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new PriceSummaryBinding((LinearLayout) rootView, addCoastText, addCoastTitle, freeText,
          freeTitle, prices, recyclerAdditional, titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
