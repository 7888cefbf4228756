/*
 * Inflates or binds a catalog list item whose ConstraintLayout root holds a photo and its card, a
 * title, a quantity label and an included cart control. inflate builds the view tree from the
 * catalog_item layout and passes it to bind. bind looks up each child by ID, delegates the
 * included control to CatalogCartButtonBinding.bind, and throws a NullPointerException naming the
 * first missing ID. The root is stored twice, once as root and once as parentContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding for the included cart layout; its own views are reached through it, as in
   * catalogCartBtnLayout.catalogCartAddBtn.
   */
  @NonNull
  public final CatalogCartButtonBinding catalogCartBtnLayout;

  @NonNull
  public final AppCompatImageView catalogPhoto;

  @NonNull
  public final MaterialCardView catalogPhotoCard;

  @NonNull
  public final AppCompatTextView catalogTitle;

  @NonNull
  public final AppCompatTextView itemQuantity;

  /**
   * Same object as root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  private CatalogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogCartButtonBinding catalogCartBtnLayout,
      @NonNull AppCompatImageView catalogPhoto, @NonNull MaterialCardView catalogPhotoCard,
      @NonNull AppCompatTextView catalogTitle, @NonNull AppCompatTextView itemQuantity,
      @NonNull ConstraintLayout parentContainer) {
    this.root = rootView;
    this.catalogCartBtnLayout = catalogCartBtnLayout;
    this.catalogPhoto = catalogPhoto;
    this.catalogPhotoCard = catalogPhotoCard;
    this.catalogTitle = catalogTitle;
    this.itemQuantity = itemQuantity;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the returned root is the item itself, not the parent.
    View root = inflater.inflate(R.layout.catalog_item, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalogCartBtnLayout;
      // The include is found as a plain View and its children are validated by
      // CatalogCartButtonBinding.bind, which throws on its own missing IDs before catalogPhoto and
      // the rest are looked up here.
      View catalogCartBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartBtnLayout == null) {
        break missingId;
      }
      CatalogCartButtonBinding binding_catalogCartBtnLayout = CatalogCartButtonBinding.bind(catalogCartBtnLayout);

      id = R.id.catalogPhoto;
      AppCompatImageView catalogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (catalogPhoto == null) {
        break missingId;
      }

      id = R.id.catalogPhotoCard;
      MaterialCardView catalogPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (catalogPhotoCard == null) {
        break missingId;
      }

      id = R.id.catalogTitle;
      AppCompatTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      // The root view doubles as the parent container
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      // parentContainer is taken from rootView directly because ViewBindings.findChildViewById
      // searches only the root's descendants, never the root itself; both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new CatalogItemBinding((ConstraintLayout) rootView, binding_catalogCartBtnLayout,
          catalogPhoto, catalogPhotoCard, catalogTitle, itemQuantity, parentContainer);
    }
    // Only the first ID to fail is named; a layout missing both catalogTitle and itemQuantity
    // reports catalogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
