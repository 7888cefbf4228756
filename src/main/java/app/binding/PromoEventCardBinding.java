/*
 * Wraps a view tree whose root is itself the PromoEventCard, and offers no inflate method. bind
 * does no id lookup: it rejects null, casts the root, and stores the same object as both rootView
 * and promoEventCard.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.view.component.PromoEventCard;

public final class PromoEventCardBinding implements ViewBinding {
  @NonNull
  private final PromoEventCard rootView;

  @NonNull
  public final PromoEventCard promoEventCard;

  private PromoEventCardBinding(@NonNull PromoEventCard rootView,
      @NonNull PromoEventCard promoEventCard) {
    this.rootView = rootView;
    this.promoEventCard = promoEventCard;
  }

  @Override
  @NonNull
  public PromoEventCard getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEventCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    PromoEventCard promoEventCard = (PromoEventCard) rootView;

    return new PromoEventCardBinding((PromoEventCard) rootView, promoEventCard);
  }
}
