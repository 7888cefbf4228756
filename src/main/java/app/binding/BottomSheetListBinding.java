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

/**
 * Binds an already inflated bottom sheet list. There is no inflate method here, so the caller must
 * supply a ConstraintLayout root.
 */
public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout a;

  /**
   * b, c and d are all GoulashButton, so mixing them up still compiles. They hold btn_add,
   * btn_clear and btnClose, in that order.
   */
  @NonNull
  public final GoulashButton b;

  @NonNull
  public final GoulashButton c;

  @NonNull
  public final GoulashButton d;

  /**
   * e and g are both MaterialCardView: e holds containerBtnAdd and g holds containerToolbar.
   */
  @NonNull
  public final MaterialCardView e;

  @NonNull
  public final NestedScrollView f;

  @NonNull
  public final MaterialCardView g;

  @NonNull
  public final RecyclerView h;

  /**
   * i holds toolbarForced and j holds toolbarUser. Both are LinearLayout.
   */
  @NonNull
  public final LinearLayout i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final TextView k;

  private BottomSheetListBinding(@NonNull ConstraintLayout rootView, @NonNull GoulashButton btnAdd,
      @NonNull GoulashButton btnClear, @NonNull GoulashButton btnClose,
      @NonNull MaterialCardView containerBtnAdd, @NonNull NestedScrollView containerRecycler,
      @NonNull MaterialCardView containerToolbar, @NonNull RecyclerView recycler,
      @NonNull LinearLayout toolbarForced, @NonNull LinearLayout toolbarUser,
      @NonNull TextView tvDescription) {
    this.a = rootView;
    this.b = btnAdd;
    this.c = btnClear;
    this.d = btnClose;
    this.e = containerBtnAdd;
    this.f = containerRecycler;
    this.g = containerToolbar;
    this.h = recycler;
    this.i = toolbarForced;
    this.j = toolbarUser;
    this.k = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return a;
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first id not found, and id keeps that id for the message below.
    missingId: {
      id = R.id.btn_add;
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new BottomSheetListBinding((ConstraintLayout) rootView, btnAdd, btnClear, btnClose,
          containerBtnAdd, containerRecycler, containerToolbar, recycler, toolbarForced,
          toolbarUser, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
