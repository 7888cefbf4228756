/*
 * Builds and binds one gift item from the gift_item2 layout, whose root must be a
 * ConstraintLayout. The binding holds two cards, two images, a title and a radio button, all found
 * by id, plus the root under the field name parent. inflate inflates the layout without attaching
 * it, adds it to a parent on request and then calls bind. bind checks the ids in a fixed order and
 * throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

/**
 * Binds one gift item. Field parent is the root itself, not a child view.
 */
public final class GiftItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardSingle;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftImageSingle;

  @NonNull
  public final TextView giftTitle;

  /**
   * parent is the same object as rootView, exposed so callers can reach the root through a public field.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final GoulashRadioButton radioButton;

  /**
   * The radio parameter is stored in field radioButton. bind passes rootView and parent as the
   * same object.
   */
  private GiftItemBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull MaterialCardView cardSingle, @NonNull ImageView giftImage,
      @NonNull ImageView giftImageSingle, @NonNull TextView giftTitle,
      @NonNull ConstraintLayout parent, @NonNull GoulashRadioButton radio) {
    this.rootView = rootView;
    this.card = card;
    this.cardSingle = cardSingle;
    this.giftImage = giftImage;
    this.giftImageSingle = giftImageSingle;
    this.giftTitle = giftTitle;
    this.parent = parent;
    this.radioButton = radio;
  }

  /**
   * Returns the same object as the public field parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ViewGroup makes the first lookup return null, so the message names card.
   */
  @NonNull
  public static GiftItemBinding2 bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block. With cardSingle and gift_title both absent, only
    // cardSingle is named.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardSingle;
      MaterialCardView cardSingle = ViewBindings.findChildViewById(rootView, id);
      if (cardSingle == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image_single;
      ImageView giftImageSingle = ViewBindings.findChildViewById(rootView, id);
      if (giftImageSingle == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the root. A root
      // of another class fails here with ClassCastException before radioButton is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      // Looked up under R.id.radioButton and kept in a local named radio, which ends up in field
      // radioButton.
      GoulashRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and parent point to the same object.
      return new GiftItemBinding2((ConstraintLayout) rootView, card, cardSingle, giftImage,
          giftImageSingle, giftTitle, parent, radio);
    }
    // The parent step sets no id, so id always belongs to the card, image, title or radioButton
    // lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static GiftItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated item root, not parent, which is what bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.gift_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }
}
