/*
 * Wraps a view tree that the caller has already inflated, whose root must be a ConstraintLayout,
 * and gives typed access to ten child views found by id. The static bind is the only way to get an
 * instance. It looks up each id in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name. Only when all ten are found does it call the private constructor,
 * which just stores them. The binding holds the same view objects as the tree, so changes made
 * through its fields show on screen.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashButton btnAdd;

  @NonNull
  public final GoulashButton btnClear;

  @NonNull
  public final GoulashButton btnClose;

  @NonNull
  public final MaterialCardView containerBtnAdd;

  @NonNull
  public final NestedScrollView containerRecycler;

  @NonNull
  public final MaterialCardView containerToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout toolbarForced;

  @NonNull
  public final LinearLayout toolbarUser;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so every instance comes from bind, which has already checked each view; the
   * constructor itself checks nothing.
   */
  private BottomSheetListBinding(@NonNull ConstraintLayout rootView, @NonNull GoulashButton btnAdd,
      @NonNull GoulashButton btnClear, @NonNull GoulashButton btnClose,
      @NonNull MaterialCardView containerBtnAdd, @NonNull NestedScrollView containerRecycler,
      @NonNull MaterialCardView containerToolbar, @NonNull RecyclerView recycler,
      @NonNull LinearLayout toolbarForced, @NonNull LinearLayout toolbarUser,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.containerBtnAdd = containerBtnAdd;
    this.containerRecycler = containerRecycler;
    this.containerToolbar = containerToolbar;
    this.recycler = recycler;
    this.toolbarForced = toolbarForced;
    this.toolbarUser = toolbarUser;
    this.tvDescription = tvDescription;
  }

  /**
   * Returns the very view passed to bind, narrowed to ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup: for any other view findChildViewById returns null on the first
   * lookup, and bind throws naming btn_add.
   */
  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; reaching the
    // return inside is the only normal exit. Because of the order, if both btn_add and recycler
    // are absent, only btn_add is reported.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the children of rootView and everything below them, never
      // rootView itself. Its generic result is cast to the variable's type, so a view with this id
      // but another class throws ClassCastException at this assignment.
      GoulashButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      GoulashButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      GoulashButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.containerBtnAdd;
      MaterialCardView containerBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnAdd == null) {
        break missingId;
      }

      id = R.id.containerRecycler;
      NestedScrollView containerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycler == null) {
        break missingId;
      }

      id = R.id.containerToolbar;
      MaterialCardView containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbarForced;
      LinearLayout toolbarForced = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForced == null) {
        break missingId;
      }

      id = R.id.toolbarUser;
      LinearLayout toolbarUser = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUser == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all ten children were found.
      return new BottomSheetListBinding((ConstraintLayout) rootView, btnAdd, btnClear, btnClose,
          containerBtnAdd, containerRecycler, containerToolbar, recycler, toolbarForced,
          toolbarUser, tvDescription);
    }
    // Reached only through a break, so id is the id whose lookup failed. getResourceName turns it
    // into a package:type/entry name for the message and throws Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
