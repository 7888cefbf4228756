/*
 * Builds and binds one department list item whose root is a MaterialCardView. It exposes nine
 * child views, among them a ConstraintLayout Barrier and a view typed only as View under the name
 * separator. inflate builds the department_item layout and passes its root to bind. bind finds
 * each child by id in a fixed order and either returns a full binding or throws naming the first
 * id it could not find. The new root is added to a parent only when the caller asks, and only
 * after inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Holds the child views of one department list item so callers reach them through fields. Every
 * field is non-null once bind returns, and rootView is only reachable through getRoot.
 */
public final class DepartmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton btnMap;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final AppCompatTextView listItemDepartmentAddress;

  @NonNull
  public final ConstraintLayout listItemDepartmentImage;

  @NonNull
  public final LinearLayoutCompat listItemDepartmentRootLayout;

  @NonNull
  public final TextView listItemDepartmentTimes;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final View separator;

  /**
   * Private, so the only source of instances is bind; it stores the views without checking them
   * again.
   */
  private DepartmentItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull GoulashButton btnMap, @NonNull MaterialCardView imageCard,
      @NonNull AppCompatTextView listItemDepartmentAddress,
      @NonNull ConstraintLayout listItemDepartmentImage,
      @NonNull LinearLayoutCompat listItemDepartmentRootLayout,
      @NonNull TextView listItemDepartmentTimes, @NonNull ImageView listItemImage,
      @NonNull View separator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnMap = btnMap;
    this.imageCard = imageCard;
    this.listItemDepartmentAddress = listItemDepartmentAddress;
    this.listItemDepartmentImage = listItemDepartmentImage;
    this.listItemDepartmentRootLayout = listItemDepartmentRootLayout;
    this.listItemDepartmentTimes = listItemDepartmentTimes;
    this.listItemImage = listItemImage;
    this.separator = separator;
  }

  /**
   * The returned card is the root itself, while imageCard is a separate MaterialCardView found
   * among its children.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Also usable on its own, without inflate, for a root that was inflated elsewhere, such as in a
   * list adapter. rootView must be a ViewGroup, or the first lookup yields null and the message
   * names barrier.
   */
  @NonNull
  public static DepartmentItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block. With imageCard and separator both absent, only
    // imageCard is reported.
    missingId: {
      id = R.id.barrier;
      // The Barrier counts as a required child like the others. It is looked up first, so a layout
      // without it fails before any other check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_map;
      GoulashButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.list_item_department_address;
      AppCompatTextView listItemDepartmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentAddress == null) {
        break missingId;
      }

      id = R.id.list_item_department_image;
      ConstraintLayout listItemDepartmentImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentImage == null) {
        break missingId;
      }

      id = R.id.list_item_department_root_layout;
      LinearLayoutCompat listItemDepartmentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentRootLayout == null) {
        break missingId;
      }

      id = R.id.list_item_department_times;
      TextView listItemDepartmentTimes = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentTimes == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as View, so a view of any class with this id passes without a cast failure.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a MaterialCardView throws ClassCastException
      // only after all nine children were found.
      return new DepartmentItemBinding((MaterialCardView) rootView, barrier, btnMap, imageCard,
          listItemDepartmentAddress, listItemDepartmentImage, listItemDepartmentRootLayout,
          listItemDepartmentTimes, listItemImage, separator);
    }
    // id still holds the id of the failed lookup; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the item's layout params from
    // parent but return the item's own root, which is what bind casts. Passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.department_item, parent, false);
    // addView puts root after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }
}
