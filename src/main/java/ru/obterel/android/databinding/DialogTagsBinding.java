/*
 * Finds the dialog's single RecyclerView by id and keeps it together with the ConstraintLayout
 * root.
 */
package ru.obterel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/** Holds the views of R.layout.dialog_tags: the list of a dish's tags in a root of bounded height. */
public final class DialogTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView recycler;

  private DialogTagsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagsBinding bind(@NonNull View rootView) {
    // The id is held in a variable so the error below can name it.
    int id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    // When the view is absent, the NullPointerException names the id's resource entry, so a
    // renamed id shows up as soon as bind runs rather than later.
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new DialogTagsBinding((ConstraintLayout) rootView, recycler);
  }
}
