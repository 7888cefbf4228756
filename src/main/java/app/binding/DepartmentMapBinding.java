/*
 * Binds the department map screen: a CoordinatorLayout root holding a map, a bottom sheet with
 * address, phone and work time texts, a call button, a cancel button and an included loading
 * layout. bind looks up each child in order, binds the included loading view through
 * LoadingBinding.bind, and takes the map container to be the root itself. A missing child stops
 * the chain with an error naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DepartmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from bottomSheetLayoutLinear; callButton and the three department texts are also
   * renamed from their ids.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final GoulashButton callButton;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatTextView departmentAddress;

  @NonNull
  public final AppCompatTextView departmentPhone;

  @NonNull
  public final AppCompatTextView departmentWorkTime;

  /**
   * A nested binding rather than a view, so its children are reached as loadingView's fields.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final MapView mapView;

  /**
   * The same object as the root; getRoot and this field return one view.
   */
  @NonNull
  public final CoordinatorLayout mapsContainer;

  private DepartmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutLinear, @NonNull GoulashButton call,
      @NonNull AppCompatImageView cancelButton,
      @NonNull AppCompatTextView departmentInfoAddress,
      @NonNull AppCompatTextView departmentInfoPhone,
      @NonNull AppCompatTextView departmentInfoWorkTime, @NonNull LoadingBinding loadingView,
      @NonNull MapView mapView, @NonNull CoordinatorLayout mapsContainer) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayoutLinear;
    this.callButton = call;
    this.cancelButton = cancelButton;
    this.departmentAddress = departmentInfoAddress;
    this.departmentPhone = departmentInfoPhone;
    this.departmentWorkTime = departmentInfoWorkTime;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.mapsContainer = mapsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetLayoutLinear;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.call;
      GoulashButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.department_info_address;
      AppCompatTextView departmentInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (departmentInfoAddress == null) {
        break missingId;
      }

      id = R.id.department_info_phone;
      AppCompatTextView departmentInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (departmentInfoPhone == null) {
        break missingId;
      }

      id = R.id.department_info_work_time;
      AppCompatTextView departmentInfoWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (departmentInfoWorkTime == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because it is the root of an included layout. Its own children
      // are checked by LoadingBinding.bind, which may throw before mapView is checked.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The lookups search beneath rootView, so the container that is the root is taken directly
      // rather than looked up; the cast throws if the root is not a CoordinatorLayout.
      CoordinatorLayout mapsContainer = (CoordinatorLayout) rootView;

      // The root is cast again here with the same effect, so rootView and mapsContainer end up
      // identical.
      return new DepartmentMapBinding((CoordinatorLayout) rootView, bottomSheetLayout, call,
          cancelButton, departmentInfoAddress, departmentInfoPhone, departmentInfoWorkTime,
          binding_loadingView, mapView, mapsContainer);
    }
    // Only lookups of the ids above reach here; failures inside LoadingBinding.bind throw from
    // there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
