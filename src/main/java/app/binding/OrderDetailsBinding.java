package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Typed references to the required child views of the order details layout. Instances come only
 * from bind, which fails as soon as any child is absent.
 */
public final class OrderDetailsBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout. Every other field is found
     * beneath it.
     */
    private final ConstraintLayout rootView;
    /**
     * Each field is set once in the constructor and never reassigned, so callers may keep
     * references to them.
     */
    public final RecyclerView recyclerAdditional;
    public final Barrier addressBarrier;
    public final TextView bonusesGained;
    public final GoulashButton btnSelfCarArrived;
    public final MaterialCardView cntrPaidDelivery;
    public final View divider;
    public final CardView imageContainer;
    public final ConstraintLayout mapConstraint;
    /**
     * mapLayout and shimmer hold nested bindings built from their container views, not the raw
     * views.
     */
    public final MapCardBinding mapLayout;
    public final ConstraintLayout notification;
    public final GoulashButton notificationButton;
    public final AppCompatImageView notificationIcon;
    public final AppCompatTextView notificationTitle;
    public final AppCompatTextView orderAddress;
    public final ConstraintLayout orderAddressLayout;
    public final AppCompatTextView orderAddressPostfix;
    public final AppCompatTextView orderAddressType;
    public final GoulashButton orderCancelButton;
    public final GoulashButton orderContactButton;
    public final ConstraintLayout orderMainLayout;
    public final NestedScrollView orderMainScroll;
    public final AppCompatTextView orderStatusText;
    public final TextView orderStatusTimeRemaining;
    public final ConstraintLayout orderStatusesLayout;
    public final GoulashButton orderTipsButton;
    public final View popoverClickableMap;
    public final RecyclerView productsRecyclerView;
    public final TextView sale;
    public final ShimmerBinding shimmer;
    public final AppCompatImageView statusImage;
    public final LinearLayout statusesLayout;
    public final TextView sum;
    public final Barrier titleBarrier;
    public final TextView titleBonusesGained;
    public final TextView titleCancelOrder;
    public final TextView titleSale;
    public final TextView titleSum;
    public final TextView titleTotalAmountClean;
    public final GoulashToolbar toolbarOrderLayout;
    public final TextView totalAmountClean;
    public final TextView tvDeliverySum;
    /**
     * Adding a view means adding a field, a constructor parameter and assignment, a lookup in
     * bind, and an argument in the return call. All of these must keep the same order.
     */
    public final TextView tvDeliverySumTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes only non-null
     * views. The argument order must match the call in bind exactly. Many parameters share a type,
     * so a swapped pair still compiles.
     */
    private OrderDetailsBinding(ConstraintLayout rootView, RecyclerView recyclerAdditional, Barrier addressBarrier, TextView bonusesGained, GoulashButton btnSelfCarArrived, MaterialCardView cntrPaidDelivery, View divider, CardView imageContainer, ConstraintLayout mapConstraint, MapCardBinding mapLayout, ConstraintLayout notification, GoulashButton notificationButton, AppCompatImageView notificationIcon, AppCompatTextView notificationTitle, AppCompatTextView orderAddress, ConstraintLayout orderAddressLayout, AppCompatTextView orderAddressPostfix, AppCompatTextView orderAddressType, GoulashButton orderCancelButton, GoulashButton orderContactButton, ConstraintLayout orderMainLayout, NestedScrollView orderMainScroll, AppCompatTextView orderStatusText, TextView orderStatusTimeRemaining, ConstraintLayout orderStatusesLayout, GoulashButton orderTipsButton, View popoverClickableMap, RecyclerView productsRecyclerView, TextView sale, ShimmerBinding shimmer, AppCompatImageView statusImage, LinearLayout statusesLayout, TextView sum, Barrier titleBarrier, TextView titleBonusesGained, TextView titleCancelOrder, TextView titleSale, TextView titleSum, TextView titleTotalAmountClean, GoulashToolbar toolbarOrderLayout, TextView totalAmountClean, TextView tvDeliverySum, TextView tvDeliverySumTitle) {
        this.rootView = rootView;
        this.recyclerAdditional = recyclerAdditional;
        this.addressBarrier = addressBarrier;
        this.bonusesGained = bonusesGained;
        this.btnSelfCarArrived = btnSelfCarArrived;
        this.cntrPaidDelivery = cntrPaidDelivery;
        this.divider = divider;
        this.imageContainer = imageContainer;
        this.mapConstraint = mapConstraint;
        this.mapLayout = mapLayout;
        this.notification = notification;
        this.notificationButton = notificationButton;
        this.notificationIcon = notificationIcon;
        this.notificationTitle = notificationTitle;
        this.orderAddress = orderAddress;
        this.orderAddressLayout = orderAddressLayout;
        this.orderAddressPostfix = orderAddressPostfix;
        this.orderAddressType = orderAddressType;
        this.orderCancelButton = orderCancelButton;
        this.orderContactButton = orderContactButton;
        this.orderMainLayout = orderMainLayout;
        this.orderMainScroll = orderMainScroll;
        this.orderStatusText = orderStatusText;
        this.orderStatusTimeRemaining = orderStatusTimeRemaining;
        this.orderStatusesLayout = orderStatusesLayout;
        this.orderTipsButton = orderTipsButton;
        this.popoverClickableMap = popoverClickableMap;
        this.productsRecyclerView = productsRecyclerView;
        this.sale = sale;
        this.shimmer = shimmer;
        this.statusImage = statusImage;
        this.statusesLayout = statusesLayout;
        this.sum = sum;
        this.titleBarrier = titleBarrier;
        this.titleBonusesGained = titleBonusesGained;
        this.titleCancelOrder = titleCancelOrder;
        this.titleSale = titleSale;
        this.titleSum = titleSum;
        this.titleTotalAmountClean = titleTotalAmountClean;
        this.toolbarOrderLayout = toolbarOrderLayout;
        this.totalAmountClean = totalAmountClean;
        this.tvDeliverySum = tvDeliverySum;
        this.tvDeliverySumTitle = tvDeliverySumTitle;
    }

    // Looks up every required child view; throws naming the first one that is missing
    public static OrderDetailsBinding bind(View view) {
        // i always holds the ID of the lookup about to run. When a lookup returns null, control
        // falls through the nested blocks to the throw with i still naming that view.
        int i = 2131296345;
        // Each cast assumes the layout declares this ID with a compatible type. A mismatch throws
        // ClassCastException here, not the missing-view error.
        RecyclerView recyclerAdditional = (RecyclerView) ViewBindings.findChildViewById(view, 2131296345);
        if (recyclerAdditional != null) {
            // i is assigned before each lookup, never after. Moving the assignment below the find
            // would make the throw report the previous view instead of the missing one.
            i = 2131296358;
            Barrier addressBarrier = (Barrier) ViewBindings.findChildViewById(view, 2131296358);
            if (addressBarrier != null) {
                i = 2131296444;
                TextView bonusesGained = (TextView) ViewBindings.findChildViewById(view, 2131296444);
                if (bonusesGained != null) {
                    i = 2131296494;
                    // The layout must declare this ID as a GoulashButton or a subclass of it.
                    GoulashButton btnSelfCarArrived = (GoulashButton) ViewBindings.findChildViewById(view, 2131296494);
                    if (btnSelfCarArrived != null) {
                        i = 2131296649;
                        // This one needs the Material card type. imageContainer is cast only to
                        // CardView, which a MaterialCardView also satisfies.
                        MaterialCardView cntrPaidDelivery = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296649);
                        if (cntrPaidDelivery != null) {
                            i = 2131296783;
                            // There is no cast because the field is a plain View, so any view type
                            // under this ID is accepted and only its presence is checked.
                            View divider = ViewBindings.findChildViewById(view, 2131296783);
                            if (divider != null) {
                                i = 2131297030;
                                CardView imageContainer = (CardView) ViewBindings.findChildViewById(view, 2131297030);
                                if (imageContainer != null) {
                                    i = 2131297133;
                                    ConstraintLayout mapConstraint = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297133);
                                    if (mapConstraint != null) {
                                        i = 2131297134;
                                        // The container is checked for null before its nested
                                        // binding is built, so the nested bind never runs on a
                                        // missing view.
                                        View mapLayoutView = ViewBindings.findChildViewById(view, 2131297134);
                                        if (mapLayoutView != null) {
                                            // This runs before the later lookups, so anything it
                                            // throws leaves bind before the remaining views are
                                            // checked.
                                            MapCardBinding mapLayout = MapCardBinding.bind(mapLayoutView);
                                            i = 2131297274;
                                            ConstraintLayout notification = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297274);
                                            if (notification != null) {
                                                i = 2131297276;
                                                GoulashButton notificationButton = (GoulashButton) ViewBindings.findChildViewById(view, 2131297276);
                                                if (notificationButton != null) {
                                                    i = 2131297277;
                                                    // These are AppCompat types, so a plain ImageView or
                                                    // TextView under these IDs would fail the cast.
                                                    AppCompatImageView notificationIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297277);
                                                    if (notificationIcon != null) {
                                                        i = 2131297280;
                                                        AppCompatTextView notificationTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297280);
                                                        if (notificationTitle != null) {
                                                            i = 2131297311;
                                                            AppCompatTextView orderAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297311);
                                                            if (orderAddress != null) {
                                                                i = 2131297312;
                                                                ConstraintLayout orderAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297312);
                                                                if (orderAddressLayout != null) {
                                                                    i = 2131297313;
                                                                    AppCompatTextView orderAddressPostfix = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297313);
                                                                    if (orderAddressPostfix != null) {
                                                                        i = 2131297314;
                                                                        AppCompatTextView orderAddressType = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297314);
                                                                        if (orderAddressType != null) {
                                                                            i = 2131297315;
                                                                            GoulashButton orderCancelButton = (GoulashButton) ViewBindings.findChildViewById(view, 2131297315);
                                                                            if (orderCancelButton != null) {
                                                                                i = 2131297316;
                                                                                GoulashButton orderContactButton = (GoulashButton) ViewBindings.findChildViewById(view, 2131297316);
                                                                                if (orderContactButton != null) {
                                                                                    i = 2131297317;
                                                                                    ConstraintLayout orderMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297317);
                                                                                    if (orderMainLayout != null) {
                                                                                        i = 2131297318;
                                                                                        // The scroll container must be a NestedScrollView,
                                                                                        // not a plain ScrollView, or the cast throws.
                                                                                        NestedScrollView orderMainScroll = (NestedScrollView) ViewBindings.findChildViewById(view, 2131297318);
                                                                                        if (orderMainScroll != null) {
                                                                                            i = 2131297319;
                                                                                            AppCompatTextView orderStatusText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297319);
                                                                                            if (orderStatusText != null) {
                                                                                                i = 2131297320;
                                                                                                // TextView is the broader type, so either a plain or
                                                                                                // an AppCompat text view passes here.
                                                                                                TextView orderStatusTimeRemaining = (TextView) ViewBindings.findChildViewById(view, 2131297320);
                                                                                                if (orderStatusTimeRemaining != null) {
                                                                                                    i = 2131297321;
                                                                                                    ConstraintLayout orderStatusesLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297321);
                                                                                                    if (orderStatusesLayout != null) {
                                                                                                        i = 2131297324;
                                                                                                        GoulashButton orderTipsButton = (GoulashButton) ViewBindings.findChildViewById(view, 2131297324);
                                                                                                        if (orderTipsButton != null) {
                                                                                                            i = 2131297390;
                                                                                                            // This is held as a plain View, like divider, so its
                                                                                                            // presence is all that is checked.
                                                                                                            View popoverClickableMap = ViewBindings.findChildViewById(view, 2131297390);
                                                                                                            if (popoverClickableMap != null) {
                                                                                                                i = 2131297417;
                                                                                                                RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297417);
                                                                                                                if (productsRecyclerView != null) {
                                                                                                                    i = 2131297569;
                                                                                                                    TextView sale = (TextView) ViewBindings.findChildViewById(view, 2131297569);
                                                                                                                    if (sale != null) {
                                                                                                                        i = 2131297647;
                                                                                                                        View shimmerView = ViewBindings.findChildViewById(view, 2131297647);
                                                                                                                        if (shimmerView != null) {
                                                                                                                            // This follows the same pattern as mapLayout: find
                                                                                                                            // the container, and only then wrap it in its nested
                                                                                                                            // binding.
                                                                                                                            ShimmerBinding shimmer = ShimmerBinding.bind(shimmerView);
                                                                                                                            i = 2131297718;
                                                                                                                            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297718);
                                                                                                                            if (statusImage != null) {
                                                                                                                                i = 2131297723;
                                                                                                                                // The layout must declare this ID as a LinearLayout
                                                                                                                                // or a subclass of it.
                                                                                                                                LinearLayout statusesLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297723);
                                                                                                                                if (statusesLayout != null) {
                                                                                                                                    i = 2131297742;
                                                                                                                                    TextView sum = (TextView) ViewBindings.findChildViewById(view, 2131297742);
                                                                                                                                    if (sum != null) {
                                                                                                                                        i = 2131297837;
                                                                                                                                        Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(view, 2131297837);
                                                                                                                                        if (titleBarrier != null) {
                                                                                                                                            i = 2131297838;
                                                                                                                                            TextView titleBonusesGained = (TextView) ViewBindings.findChildViewById(view, 2131297838);
                                                                                                                                            if (titleBonusesGained != null) {
                                                                                                                                                i = 2131297848;
                                                                                                                                                TextView titleCancelOrder = (TextView) ViewBindings.findChildViewById(view, 2131297848);
                                                                                                                                                if (titleCancelOrder != null) {
                                                                                                                                                    i = 2131297852;
                                                                                                                                                    TextView titleSale = (TextView) ViewBindings.findChildViewById(view, 2131297852);
                                                                                                                                                    if (titleSale != null) {
                                                                                                                                                        i = 2131297853;
                                                                                                                                                        TextView titleSum = (TextView) ViewBindings.findChildViewById(view, 2131297853);
                                                                                                                                                        if (titleSum != null) {
                                                                                                                                                            i = 2131297855;
                                                                                                                                                            TextView titleTotalAmountClean = (TextView) ViewBindings.findChildViewById(view, 2131297855);
                                                                                                                                                            if (titleTotalAmountClean != null) {
                                                                                                                                                                i = 2131297867;
                                                                                                                                                                // The toolbar must be a GoulashToolbar. Any other
                                                                                                                                                                // toolbar class fails this cast.
                                                                                                                                                                GoulashToolbar toolbarOrderLayout = (GoulashToolbar) ViewBindings.findChildViewById(view, 2131297867);
                                                                                                                                                                if (toolbarOrderLayout != null) {
                                                                                                                                                                    i = 2131297884;
                                                                                                                                                                    TextView totalAmountClean = (TextView) ViewBindings.findChildViewById(view, 2131297884);
                                                                                                                                                                    if (totalAmountClean != null) {
                                                                                                                                                                        i = 2131297931;
                                                                                                                                                                        TextView tvDeliverySum = (TextView) ViewBindings.findChildViewById(view, 2131297931);
                                                                                                                                                                        if (tvDeliverySum != null) {
                                                                                                                                                                            i = 2131297932;
                                                                                                                                                                            TextView tvDeliverySumTitle = (TextView) ViewBindings.findChildViewById(view, 2131297932);
                                                                                                                                                                            if (tvDeliverySumTitle != null) {
                                                                                                                                                                                // This is reached only when every lookup succeeded.
                                                                                                                                                                                // The root cast throws ClassCastException if the
                                                                                                                                                                                // bound view is not a ConstraintLayout.
                                                                                                                                                                                return new OrderDetailsBinding((ConstraintLayout) view, recyclerAdditional, addressBarrier, bonusesGained, btnSelfCarArrived, cntrPaidDelivery, divider, imageContainer, mapConstraint, mapLayout, notification, notificationButton, notificationIcon, notificationTitle, orderAddress, orderAddressLayout, orderAddressPostfix, orderAddressType, orderCancelButton, orderContactButton, orderMainLayout, orderMainScroll, orderStatusText, orderStatusTimeRemaining, orderStatusesLayout, orderTipsButton, popoverClickableMap, productsRecyclerView, sale, shimmer, statusImage, statusesLayout, sum, titleBarrier, titleBonusesGained, titleCancelOrder, titleSale, titleSum, titleTotalAmountClean, toolbarOrderLayout, totalAmountClean, tvDeliverySum, tvDeliverySumTitle);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. The message is the fixed prefix
        // plus the resource name of i, resolved through the view's Resources. The type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
