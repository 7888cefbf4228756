/*
 * Builds and binds a photo card from the photo_card layout. inflate inflates the layout without
 * attaching it, adds it to parent only if asked, and passes the new root to bind. bind finds
 * ivPhoto and then tvTitle, throws naming the first id it cannot find, and casts the root to
 * MaterialCardView last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.obterel.android.R;

/**
 * Binds a photo card with ivPhoto and tvTitle. The root must be a MaterialCardView.
 */
public final class PhotoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reached from bind, which has already found both children.
   */
  private PhotoCardBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView ivPhoto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a MaterialCardView holding both ids
   * below it.
   */
  @NonNull
  public static PhotoCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // With both children absent, the message names ivPhoto, since it is checked first.
    missingId: {
      id = R.id.ivPhoto;
      // ivPhoto must be a ShapeableImageView; a plain ImageView with this id fails the cast in
      // this assignment.
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after both lookups
      // succeeded.
      return new PhotoCardBinding((MaterialCardView) rootView, ivPhoto, tvTitle);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the card, not parent, the returned view, so bind receives the
    // MaterialCardView it casts to.
    View root = inflater.inflate(R.layout.photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
