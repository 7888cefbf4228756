/*
 * Gives typed access to an error layout with a LinearLayout root: an icon, a refresh button and a
 * title, all found by id. The root is exposed again as internetConnectionError. bind checks the
 * three ids in order and throws naming the first one absent. Otherwise it returns a binding whose
 * getRoot and internetConnectionError are the same view. Callers pass bind a root they have
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class InternetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * internetConnectionError is the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout internetConnectionError;

  @NonNull
  public final GoulashButton refreshInternet;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all three lookups succeeded.
   */
  private InternetErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout internetConnectionError, @NonNull GoulashButton refreshInternet,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.internetConnectionError = internetConnectionError;
    this.refreshInternet = refreshInternet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the cast in the middle of the lookups, and a ViewGroup for
   * findChildViewById to find anything.
   */
  @NonNull
  public static InternetErrorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken by cast, since the root is never among the views findChildViewById searches. A root
      // that is not a LinearLayout throws ClassCastException here, after icon was found.
      LinearLayout internetConnectionError = (LinearLayout) rootView;

      id = R.id.refresh_internet;
      GoulashButton refreshInternet = ViewBindings.findChildViewById(rootView, id);
      if (refreshInternet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again, so the first argument and internetConnectionError are the same
      // object.
      return new InternetErrorBinding((LinearLayout) rootView, icon,
          internetConnectionError, refreshInternet, title);
    }
    // For example, if icon is present but refresh_internet is not, id holds R.id.refresh_internet
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
