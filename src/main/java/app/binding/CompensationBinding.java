/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout: a title, a
 * RadioGroup, a submit button, one radio button and a ScrollView. The root is also exposed again
 * under a second name. bind looks up the five children by id in a fixed order and throws on the
 * first one it cannot find. The root field is filled by a cast rather than a lookup, so it can
 * never be the one reported missing. bind is the only way in, so callers pass it a root they have
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class CompensationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView compensationCartFragmentTitle;

  /**
   * compensationLayout is the root itself, the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout compensationLayout;

  @NonNull
  public final RadioGroup compensationRadio;

  @NonNull
  public final GoulashButton compensationSubmit;

  /**
   * firstRadioButton is just the view with that id. It does not track which button is checked;
   * compensationRadio is the RadioGroup.
   */
  @NonNull
  public final GoulashRadioButton firstRadioButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, with rootView and compensationLayout as the same object.
   */
  private CompensationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView compensationCartFragmentTitle,
      @NonNull ConstraintLayout compensationLayout, @NonNull RadioGroup compensationRadio,
      @NonNull GoulashButton compensationSubmit, @NonNull GoulashRadioButton firstRadioButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.compensationCartFragmentTitle = compensationCartFragmentTitle;
    this.compensationLayout = compensationLayout;
    this.compensationRadio = compensationRadio;
    this.compensationSubmit = compensationSubmit;
    this.firstRadioButton = firstRadioButton;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same object as compensationLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with ClassCastException at the compensationLayout step if the root is not a
   * ConstraintLayout, even when the title was found.
   */
  @NonNull
  public static CompensationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the message code below; the order of lookups decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.compensationCartFragmentTitle;
      AppCompatTextView compensationCartFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (compensationCartFragmentTitle == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, since findChildViewById searches only below the root.
      // id is not changed here, and the next step sets it before looking anything up.
      ConstraintLayout compensationLayout = (ConstraintLayout) rootView;

      id = R.id.compensationRadio;
      RadioGroup compensationRadio = ViewBindings.findChildViewById(rootView, id);
      if (compensationRadio == null) {
        break missingId;
      }

      id = R.id.compensationSubmit;
      GoulashButton compensationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (compensationSubmit == null) {
        break missingId;
      }

      id = R.id.firstRadioButton;
      GoulashRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for compensationLayout, so getRoot() and
      // compensationLayout give back one object.
      return new CompensationBinding((ConstraintLayout) rootView, compensationCartFragmentTitle,
          compensationLayout, compensationRadio, compensationSubmit, firstRadioButton, scrollView);
    }
    // For example, with the title present and compensationSubmit absent, id was last set to
    // R.id.compensationSubmit, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
