/*
 * Binds the progress_bar layout: a ConstraintLayout root with a MaterialCardView named bar and two
 * text views, intervalSum and percent. inflate builds the tree and delegates to bind. bind finds
 * the three children by id in order, then returns the wrapper or throws for the first missing id.
 * The binding only holds references; setting text or the bar's size is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bar;

  @NonNull
  public final TextView intervalSum;

  @NonNull
  public final TextView percent;

  private ProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView bar,
      @NonNull TextView intervalSum, @NonNull TextView percent) {
    this.rootView = rootView;
    this.bar = bar;
    this.intervalSum = intervalSum;
    this.percent = percent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this layout's own root. With attachToParent true the
    // root is added to parent afterwards, giving the same result without changing what bind
    // receives.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      MaterialCardView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.intervalSum;
      TextView intervalSum = ViewBindings.findChildViewById(rootView, id);
      if (intervalSum == null) {
        break missingId;
      }

      // Looked up last, so a missing percent view is reported only when bar and intervalSum were
      // both found.
      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      return new ProgressBarBinding((ConstraintLayout) rootView, bar, intervalSum, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
