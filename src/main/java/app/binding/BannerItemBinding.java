/*
 * View binding for a banner row: inflate builds the layout and bind finds the photo view, throwing
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/** Holds the views of R.layout.banner_item: a banner's picture. */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerPhoto;

  private BannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerPhoto) {
    this.rootView = rootView;
    this.bannerPhoto = bannerPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; with attachToParent true the parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id = R.id.bannerPhoto;
    // An absent photo view is reported by its resource name, in the form package:id/name, through
    // a NullPointerException.
    ImageView bannerPhoto = ViewBindings.findChildViewById(rootView, id);
    if (bannerPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; another root type fails with ClassCastException.
    return new BannerItemBinding((FrameLayout) rootView, bannerPhoto);
  }
}
