/*
 * Binds a stories screen laid out under a FrameLayout root: a close button and an about button, an
 * image and a shadow image, a progress layout with its custom progress view, and an included
 * loading layout. bind looks up the children in a fixed order, hands the included loading layout
 * to LoadingBinding.bind, and builds the binding only when every lookup succeeds. With no inflate
 * method, callers bind an existing view, and a missing ID ends the lookup at once with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.StoriesProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoriesViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final GoulashButton btnAbout;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the included loading layout, built by LoadingBinding.bind from the
   * include's root.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final RelativeLayout storiesProgressLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  /**
   * image and shadow are both ImageViews, so their order here and in the call from bind decides
   * which field gets which view.
   */
  private StoriesViewBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton btnAbout,
      @NonNull AppCompatImageButton btnClose, @NonNull ImageView image,
      @NonNull LoadingBinding loadingView, @NonNull ImageView shadow,
      @NonNull RelativeLayout storiesProgressLayout,
      @NonNull StoriesProgressView storiesProgressView) {
    this.root = rootView;
    this.btnAbout = btnAbout;
    this.btnClose = btnClose;
    this.image = image;
    this.loadingView = loadingView;
    this.shadow = shadow;
    this.storiesProgressLayout = storiesProgressLayout;
    this.storiesProgressView = storiesProgressView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoriesViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnAbout;
      GoulashButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The included layout is taken as a plain View and handed to LoadingBinding. Its bind
      // can throw for its own children before shadow and the progress views are checked here.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.storiesProgressLayout;
      RelativeLayout storiesProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressLayout == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      // Checked last; its absence is reported only if every earlier view, including the loading
      // layout's children, was found.
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new StoriesViewBinding((FrameLayout) rootView, btnAbout, btnClose, image,
          binding_loadingView, shadow, storiesProgressLayout, storiesProgressView);
    }
    // A layout with btnAbout but without btnClose yields a message ending in id/btnClose, and none
    // of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
