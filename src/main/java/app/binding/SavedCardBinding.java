/*
 * Binds one saved-card row whose root is a LinearLayoutCompat holding a delete icon, a radio
 * button, a mask text and a card-system image. inflate() creates the row from R.layout.saved_card,
 * adds it to parent only on request, and passes the new root to bind(). bind() resolves four
 * children by id, takes the root itself as savedCardLayout, and either builds the binding or
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class SavedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final GoulashRadioButton radioButton;

  /**
   * The same object as rootView, exposed as a public field since rootView is private.
   */
  @NonNull
  public final LinearLayoutCompat savedCardLayout;

  @NonNull
  public final AppCompatTextView savedCardMaskText;

  @NonNull
  public final ImageView savedCardSystemImage;

  private SavedCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView delete, @NonNull GoulashRadioButton radioButton,
      @NonNull LinearLayoutCompat savedCardLayout, @NonNull AppCompatTextView savedCardMaskText,
      @NonNull ImageView savedCardSystemImage) {
    this.rootView = rootView;
    this.deleteButton = delete;
    this.radioButton = radioButton;
    this.savedCardLayout = savedCardLayout;
    this.savedCardMaskText = savedCardMaskText;
    this.savedCardSystemImage = savedCardSystemImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row. addView below attaches it instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.radio_button;
      GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by cast.
      // If the root is not a LinearLayoutCompat, this throws ClassCastException before the
      // mask-text lookup runs.
      LinearLayoutCompat savedCardLayout = (LinearLayoutCompat) rootView;

      id = R.id.saved_card_mask_text;
      AppCompatTextView savedCardMaskText = ViewBindings.findChildViewById(rootView, id);
      if (savedCardMaskText == null) {
        break missingId;
      }

      id = R.id.saved_card_system_image;
      ImageView savedCardSystemImage = ViewBindings.findChildViewById(rootView, id);
      if (savedCardSystemImage == null) {
        break missingId;
      }

      // rootView and savedCardLayout are the same object, passed once for getRoot() and once for
      // the public field.
      return new SavedCardBinding((LinearLayoutCompat) rootView, deleteButton, radioButton,
          savedCardLayout, savedCardMaskText, savedCardSystemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
