/*
 * Inflates or binds one entry of a combo selection laid out under a LinearLayoutCompat root.
 * inflate creates the view tree from combo_item2 and hands it straight to bind, which looks up
 * seven children by ID in a fixed order and builds the binding only if every lookup succeeds. A
 * missing child ends the search at once and its resource name is thrown in a NullPointerException.
 * The binding holds references only; it adds no listeners and sets no content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class ComboItemBinding2 implements ViewBinding {
  /**
   * The LinearLayoutCompat passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialCardView comboItemCard;

  @NonNull
  public final AppCompatTextView compositionText;

  @NonNull
  public final AppCompatImageView itemPhoto;

  @NonNull
  public final MaterialCardView itemPhotoCard;

  @NonNull
  public final AppCompatTextView selectEmptyItemText;

  @NonNull
  public final ConstraintLayout selectedComboItemContainer;

  @NonNull
  public final AppCompatTextView textItemTitle;

  /**
   * comboItemCard and itemPhotoCard share a type, as do the three AppCompatTextViews, so arguments
   * are matched purely by position; reordering parameters without changing the call in bind would
   * wire the wrong views with no compile error.
   */
  private ComboItemBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView comboItemCard, @NonNull AppCompatTextView compositionText,
      @NonNull AppCompatImageView itemPhoto, @NonNull MaterialCardView itemPhotoCard,
      @NonNull AppCompatTextView selectEmptyItemText,
      @NonNull ConstraintLayout selectedComboItemContainer,
      @NonNull AppCompatTextView textItemTitle) {
    this.root = rootView;
    this.comboItemCard = comboItemCard;
    this.compositionText = compositionText;
    this.itemPhoto = itemPhoto;
    this.itemPhotoCard = itemPhotoCard;
    this.selectEmptyItemText = selectEmptyItemText;
    this.selectedComboItemContainer = selectedComboItemContainer;
    this.textItemTitle = textItemTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ComboItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.combo_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemBinding2 bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.comboItemCard;
      // A view of the wrong type throws ClassCastException here, not the missing-view message.
      MaterialCardView comboItemCard = ViewBindings.findChildViewById(rootView, id);
      if (comboItemCard == null) {
        break missingId;
      }

      id = R.id.compositionText;
      AppCompatTextView compositionText = ViewBindings.findChildViewById(rootView, id);
      if (compositionText == null) {
        break missingId;
      }

      id = R.id.itemPhoto;
      AppCompatImageView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.itemPhotoCard;
      MaterialCardView itemPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoCard == null) {
        break missingId;
      }

      id = R.id.selectEmptyItemText;
      AppCompatTextView selectEmptyItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectEmptyItemText == null) {
        break missingId;
      }

      id = R.id.selectedComboItemContainer;
      ConstraintLayout selectedComboItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedComboItemContainer == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      AppCompatTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // Runs only after all seven checks pass; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ComboItemBinding2((LinearLayoutCompat) rootView, comboItemCard, compositionText,
          itemPhoto, itemPhotoCard, selectEmptyItemText, selectedComboItemContainer, textItemTitle);
    }
    // If textItemTitle is missing but every earlier view exists, id still holds R.id.textItemTitle
    // here and the message ends in id/textItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
