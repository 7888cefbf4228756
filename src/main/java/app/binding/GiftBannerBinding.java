/*
 * Binds the gift banner layout, a ConstraintLayout with an image and a text used as a button. bind
 * looks up the two children in order and either builds the binding or throws for the first id that
 * is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class GiftBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields are final and set once by the constructor, so they point at the views found
   * during bind.
   */
  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatTextView textButton;

  private GiftBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView textButton) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * gift_image is checked before text_button, so if both are missing only gift_image is named.
   */
  @NonNull
  public static GiftBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.text_button;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // passed.
      return new GiftBannerBinding((ConstraintLayout) rootView, giftImage, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
