/*
 * Binds a web page screen with a ConstraintLayout root to six typed fields: a toolbar, a
 * ScrollView, a ScrollableWebView, a submit Button, and two included sub-layouts for the
 * connection error and loading states, each wrapped in its own binding. bind finds each id in
 * order and wraps the two included roots as soon as they are found. It throws naming the first id
 * that is missing. There is no inflate method, so the tree must come from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.ScrollableWebView;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InternetErrorBinding internetConnectionError;

  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final ScrollView pageView;

  @NonNull
  public final Button submit;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final ScrollableWebView webview;

  private WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternetErrorBinding internetConnectionError,
      @NonNull LoadingBinding loadingView, @NonNull ScrollView pageView,
      @NonNull Button submit, @NonNull GoulashToolbar toolbar,
      @NonNull ScrollableWebView webview) {
    this.rootView = rootView;
    this.internetConnectionError = internetConnectionError;
    this.loadingView = loadingView;
    this.pageView = pageView;
    this.submit = submit;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.internet_connection_error;
      // The snake_case locals hold the raw included roots, while the camelCase locals hold their
      // bindings; only the bindings reach the fields.
      View internet_connection_error = ViewBindings.findChildViewById(rootView, id);
      if (internet_connection_error == null) {
        break missingId;
      }
      InternetErrorBinding internetConnectionError = InternetErrorBinding.bind(internet_connection_error);

      id = R.id.loading_view;
      View loading_view = ViewBindings.findChildViewById(rootView, id);
      if (loading_view == null) {
        break missingId;
      }
      // Wrapped right after its null check, before page_view and the remaining ids are checked, so
      // this nested bind runs even when a later lookup fails.
      LoadingBinding loadingView = LoadingBinding.bind(loading_view);

      id = R.id.page_view;
      ScrollView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      ScrollableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Both nested bindings are passed instead of their raw Views, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new WebPageBinding((ConstraintLayout) rootView, internetConnectionError, loadingView,
          pageView, submit, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
