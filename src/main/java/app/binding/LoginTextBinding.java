/*
 * Binds the login text layout, a LinearLayout with a single TextView that bind looks up by
 * tv_login, throwing with that id's name if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class LoginTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv_login.
   */
  @NonNull
  public final TextView login;

  private LoginTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.login = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after tv_login is found.
      return new LoginTextBinding((LinearLayout) rootView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
