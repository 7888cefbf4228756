/*
 * Binds the debug buttons layout: a LinearLayout with four MaterialButtons, for changing the host
 * and copying three values. Both inflate overloads inflate detached, optionally add the root to a
 * parent, then call bind. bind finds the four buttons in order and throws for the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.obterel.android.R;

public final class DebugButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btnChangeHost; each button field is named from its id with the btn prefix dropped
   * and Button appended.
   */
  @NonNull
  public final MaterialButton changeHostButton;

  @NonNull
  public final MaterialButton copyAuthTokenButton;

  @NonNull
  public final MaterialButton copyPushTokenButton;

  @NonNull
  public final MaterialButton copyUuidButton;

  private DebugButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeHost, @NonNull MaterialButton btnCopyAuthToken,
      @NonNull MaterialButton btnCopyPushToken, @NonNull MaterialButton btnCopyUuid) {
    this.rootView = rootView;
    this.changeHostButton = btnChangeHost;
    this.copyAuthTokenButton = btnCopyAuthToken;
    this.copyPushTokenButton = btnCopyPushToken;
    this.copyUuidButton = btnCopyUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind and the cast in bind
    // need.
    View root = inflater.inflate(R.layout.debug_buttons, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangeHost;
      MaterialButton btnChangeHost = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHost == null) {
        break missingId;
      }

      id = R.id.btnCopyAuthToken;
      MaterialButton btnCopyAuthToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAuthToken == null) {
        break missingId;
      }

      id = R.id.btnCopyPushToken;
      MaterialButton btnCopyPushToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPushToken == null) {
        break missingId;
      }

      id = R.id.btnCopyUuid;
      MaterialButton btnCopyUuid = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUuid == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DebugButtonsBinding((LinearLayout) rootView, btnChangeHost, btnCopyAuthToken,
          btnCopyPushToken, btnCopyUuid);
    }
    // id still holds the failed lookup, so a missing btnCopyPushToken is the one named when the
    // first two buttons exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
