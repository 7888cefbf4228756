/*
 * Binds the date and time picker dialog's views, rooted at a ConstraintLayout, into final fields
 * for the dialog code. bind looks up the confirm button, three number pickers, two text views, the
 * layouts, the error area and the progress bar by id. It stops at the first id it cannot find and
 * throws with that id's resource name. dialogViewLayout is not a child but the root itself, so it
 * and rootView hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.MaterialNumberPicker;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DatePickerDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as dialogViewLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashButton confirmButton;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final MaterialNumberPicker datePickerDate;

  @NonNull
  public final AppCompatTextView datePickerDateAfter;

  @NonNull
  public final AppCompatTextView datePickerDateBefore;

  @NonNull
  public final LinearLayout datePickerErrorLayout;

  @NonNull
  public final MaterialNumberPicker datePickerHour;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final MaterialNumberPicker datePickerMinutes;

  @NonNull
  public final ProgressBar datePickerProgress;

  /**
   * Alias of the root: bind fills it by casting the root view, not by an id search.
   */
  @NonNull
  public final ConstraintLayout dialogViewLayout;

  /**
   * Stores the views only; bind, its only caller, passes none of them as null.
   */
  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashButton confirmButton, @NonNull FrameLayout dateLayout,
      @NonNull MaterialNumberPicker datePickerDate, @NonNull AppCompatTextView datePickerDateAfter,
      @NonNull AppCompatTextView datePickerDateBefore, @NonNull LinearLayout datePickerErrorLayout,
      @NonNull MaterialNumberPicker datePickerHour, @NonNull LinearLayout datePickerLayout,
      @NonNull MaterialNumberPicker datePickerMinutes, @NonNull ProgressBar datePickerProgress,
      @NonNull ConstraintLayout dialogViewLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateLayout = dateLayout;
    this.datePickerDate = datePickerDate;
    this.datePickerDateAfter = datePickerDateAfter;
    this.datePickerDateBefore = datePickerDateBefore;
    this.datePickerErrorLayout = datePickerErrorLayout;
    this.datePickerHour = datePickerHour;
    this.datePickerLayout = datePickerLayout;
    this.datePickerMinutes = datePickerMinutes;
    this.datePickerProgress = datePickerProgress;
    this.dialogViewLayout = dialogViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Records the id under test so the code after the block can name it on failure.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // Searches only below the root; a view with this id but another class throws
      // ClassCastException at this assignment.
      GoulashButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_layout;
      FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_date;
      MaterialNumberPicker datePickerDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDate == null) {
        break missingId;
      }

      id = R.id.date_picker_date_after;
      AppCompatTextView datePickerDateAfter = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDateAfter == null) {
        break missingId;
      }

      id = R.id.date_picker_date_before;
      AppCompatTextView datePickerDateBefore = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDateBefore == null) {
        break missingId;
      }

      // Every view looked up here is required: a layout without one of them makes bind throw
      // rather than return a binding with a null field.
      id = R.id.date_picker_error_layout;
      LinearLayout datePickerErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerErrorLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_hour;
      MaterialNumberPicker datePickerHour = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHour == null) {
        break missingId;
      }

      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_minutes;
      MaterialNumberPicker datePickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMinutes == null) {
        break missingId;
      }

      id = R.id.date_picker_progress;
      ProgressBar datePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (datePickerProgress == null) {
        break missingId;
      }

      // Cast after every lookup, so a root of another type throws ClassCastException only once all
      // children are found. id is left unchanged because this step cannot break out of the block.
      ConstraintLayout dialogViewLayout = (ConstraintLayout) rootView;

      // rootView is cast again for the root field. Both casts act on the same object, so once the
      // first succeeds this one does too.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, confirmButton, dateLayout,
          datePickerDate, datePickerDateAfter, datePickerDateBefore, datePickerErrorLayout,
          datePickerHour, datePickerLayout, datePickerMinutes, datePickerProgress,
          dialogViewLayout);
    }
    // For example, if date_picker_minutes is absent, id still equals R.id.date_picker_minutes at
    // the break, and the message ends in id/date_picker_minutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
