/*
 * Finds the dialog's four views by id once and keeps them in fields, so callers reach them without
 * further lookups.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/** Holds the views of R.layout.dialog_search_dish: the query, past queries, loading and results. */
public final class DialogSearchDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final RecyclerView history;
  @NonNull
  public final View searchDishShimmer;
  @NonNull
  public final RecyclerView results;

  /**
   * The array must be in the order of the ids in bind: input, history, shimmer, results. The
   * shimmer is kept as a plain View, without a cast.
   */
  private DialogSearchDishBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.searchInput = (EditText) views[0];
    this.history = (RecyclerView) views[1];
    this.searchDishShimmer = views[2];
    this.results = (RecyclerView) views[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up the views in field order and reports the first that is missing. */
  @NonNull
  public static DialogSearchDishBinding bind(@NonNull View rootView) {
    // The order here fixes the index at which the constructor reads each view.
    int[] ids = {R.id.searchInput, R.id.history, R.id.searchDishShimmer, R.id.results};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName returns the id's name in package:type/entry form, and that name goes
        // into the error message.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to LinearLayout, so a layout with any other root type fails with
    // ClassCastException.
    return new DialogSearchDishBinding((LinearLayout) rootView, views);
  }
}
