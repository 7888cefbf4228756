/*
 * Inflates or binds a bottom sheet layout rooted in a CoordinatorLayout that holds a LinearLayout
 * container, a Lottie animation view and two text views. inflate creates the tree from
 * gift_bonuses_bottom_sheet and passes it to bind. bind finds the four children by ID in order and
 * throws a NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class GiftBonusesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView giftBonusesSize;

  /**
   * Parameter names differ from the fields they fill (cntrBottomsheet fills bottomSheetContainer,
   * tvDescription fills description); the mapping is by position only, and since tvDescription and
   * tvGiftBonusesSize are both TextViews, swapping them would compile and put each text in the
   * other's view.
   */
  private GiftBonusesBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cntrBottomsheet, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvDescription, @NonNull TextView tvGiftBonusesSize) {
    this.root = rootView;
    this.bottomSheetContainer = cntrBottomsheet;
    this.lottieAnimation = lottie;
    this.description = tvDescription;
    this.giftBonusesSize = tvGiftBonusesSize;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftBonusesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.gift_bonuses_bottom_sheet, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBonusesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftBonusesSize;
      TextView giftBonusesSize = ViewBindings.findChildViewById(rootView, id);
      if (giftBonusesSize == null) {
        break missingId;
      }

      // Arguments go in constructor order, so description fills tvDescription and giftBonusesSize
      // fills tvGiftBonusesSize; a root that is not a CoordinatorLayout fails this cast.
      return new GiftBonusesBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetContainer,
          lottieAnimation, description, giftBonusesSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
