/*
 * View binding for the promo event dialog, bound to an existing root only: bind looks up the
 * title, description and both buttons in turn and builds the binding once all four are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.obterel.android.R;

/** The promo event dialog (R.layout.dialog_promo_event): title, description, apply and primary buttons. */
public final class DialogPromoEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton primaryButton;

  private DialogPromoEventBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView promoDescription, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.promoDescription = promoDescription;
    this.applyButton = applyButton;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoEventBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the throw after a break names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared throw; only a complete
    // lookup returns inside it.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a LinearLayout.
      return new DialogPromoEventBinding((LinearLayout) rootView, title, promoDescription,
          applyButton, primaryButton);
    }
    // Reached only through a break: getResourceName turns the absent id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
