/*
 * Wraps the login screen's view tree, rooted in a FrameLayout, in fifteen typed references for
 * callers that already hold the inflated tree. bind resolves each id in a fixed order. Two of
 * them, the connection-error and loading sub-layouts, are wrapped in their own binding objects, so
 * callers reach their inner views through nested fields. Any id that cannot be found stops the
 * lookup and raises an exception naming it, so a returned LoginBinding always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class LoginBinding implements ViewBinding {
  /**
   * Root of the whole tree, distinct from the rootLayout field, which is a child
   * LinearLayoutCompat found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat animContainer;

  /**
   * Not a View but a binding around the included sub-tree found by id componentConnectionError.
   * Its own fields reach the views inside it.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final AppCompatImageView headerObterel;

  /**
   * The field is named loadingView, but it is looked up under the snake-case id loading_view and
   * holds a LoadingBinding, not the view.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final GoulashInputLayout loginPhoneTil;

  @NonNull
  public final AppCompatTextView loginTextView;

  @NonNull
  public final GoulashButton next;

  @NonNull
  public final GoulashCheckBox regPersonalCheck;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvLoginTypes;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView sendConfirmationTextView;

  @NonNull
  public final GoulashButton skipButton;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private LoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat animContainer,
      @NonNull InternetErrorBinding componentConnectionError,
      @NonNull AppCompatImageView headerObterel, @NonNull LoadingBinding loadingView,
      @NonNull GoulashInputLayout loginPhoneTil, @NonNull AppCompatTextView loginTextView,
      @NonNull GoulashButton next, @NonNull GoulashCheckBox regPersonalCheck,
      @NonNull AppCompatTextView regPersonalCheckText, @NonNull LinearLayoutCompat rootLayout,
      @NonNull RecyclerView rvLoginTypes, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView sendConfirmationTextView, @NonNull GoulashButton skipButton,
      @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.componentConnectionError = componentConnectionError;
    this.headerObterel = headerObterel;
    this.loadingView = loadingView;
    this.loginPhoneTil = loginPhoneTil;
    this.loginTextView = loginTextView;
    this.next = next;
    this.regPersonalCheck = regPersonalCheck;
    this.regPersonalCheckText = regPersonalCheckText;
    this.rootLayout = rootLayout;
    this.rvLoginTypes = rvLoginTypes;
    this.scroll = scroll;
    this.sendConfirmationTextView = sendConfirmationTextView;
    this.skipButton = skipButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animContainer;
      LinearLayoutCompat animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.componentConnectionError;
      // Typed as plain View because only its existence is checked here; typed access comes from
      // the nested binding built next.
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. It runs before
      // later ids are checked, so whatever it does happens even if a later lookup then fails and
      // no LoginBinding is built.
      InternetErrorBinding componentConnectionErrorBinding = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.headerObterel;
      AppCompatImageView headerObterel = ViewBindings.findChildViewById(rootView, id);
      if (headerObterel == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as the connection error: find the included root, then wrap it.
      LoadingBinding loadingViewBinding = LoadingBinding.bind(loadingView);

      id = R.id.loginPhoneTil;
      GoulashInputLayout loginPhoneTil = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTil == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      AppCompatTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.next;
      GoulashButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.regPersonalCheck;
      GoulashCheckBox regPersonalCheck = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheck == null) {
        break missingId;
      }

      id = R.id.regPersonalCheckText;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rvLoginTypes is only held here; setting an adapter or layout manager is left to the
      // caller.
      id = R.id.rvLoginTypes;
      RecyclerView rvLoginTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginTypes == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sendConfirmationTextView;
      AppCompatTextView sendConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      GoulashButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the outer root to be a FrameLayout. The constructor receives the two nested
      // bindings, not their raw Views.
      return new LoginBinding((FrameLayout) rootView, animContainer, componentConnectionErrorBinding,
          headerObterel, loadingViewBinding, loginPhoneTil, loginTextView, next, regPersonalCheck,
          regPersonalCheckText, rootLayout, rvLoginTypes, scroll, sendConfirmationTextView,
          skipButton, toolbarTitle);
    }
    // id holds whichever of the fifteen ids failed, for example skipButton when every earlier
    // lookup succeeded. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
