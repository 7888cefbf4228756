/*
 * Finds the toolbar and the combo item list by id under a LinearLayout root and keeps both in
 * fields.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/** Holds the views of R.layout.fragment_select_combo_menu_items: the title bar and the list. */
public final class FragmentSelectComboMenuItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final GoulashToolbar toolbar;
  @NonNull
  public final RecyclerView comboItemsRecyclerView;

  private FragmentSelectComboMenuItemsBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashToolbar toolbar, @NonNull RecyclerView comboItemsRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.comboItemsRecyclerView = comboItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectComboMenuItemsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a failed lookup it names the missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw. With
    // the toolbar found but the list missing, id is comboItemsRecyclerView and the message names
    // it. With both missing, only the toolbar is named.
    missingId: {
      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.comboItemsRecyclerView;
      RecyclerView comboItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comboItemsRecyclerView == null) {
        break missingId;
      }
      // A root of any type other than LinearLayout fails with ClassCastException.
      return new FragmentSelectComboMenuItemsBinding((LinearLayout) rootView, toolbar,
          comboItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
