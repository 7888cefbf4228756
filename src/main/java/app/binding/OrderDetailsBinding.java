/*
 * Gives typed access to every named view of an order details layout, all under a ConstraintLayout
 * root. These are the toolbar, status texts and image, a notification block, address rows, two
 * RecyclerViews, price and bonus rows, several GoulashButtons, a map card and a shimmer block.
 * bind checks forty-two IDs one after another in a fixed order, keeps in a local the ID it is
 * about to check, and calls the private constructor only when every lookup succeeded. Two of the
 * views found are not stored as views but wrapped by MapCardBinding and ShimmerBinding. No inflate
 * method is present, so the root passed to bind comes from elsewhere.
 */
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

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Fields are final and set once from the locals in bind. They point at views inside the hierarchy
 * handed to bind, not at copies, so changes made through them appear in that hierarchy.
 */
public final class OrderDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is private, so callers reach it only
     * through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Checked first, so when it is absent its ID is the one reported, even if views checked later
     * are missing too. Like productsRecyclerView, it shows nothing until the caller gives it a
     * layout manager and an adapter.
     */
    public final RecyclerView recyclerAdditional;
    /**
     * A Barrier is a ConstraintLayout helper that positions other views rather than showing
     * content, yet bind still requires it. Removing it from the layout, or giving it another ID,
     * makes bind throw naming addressBarrier.
     */
    public final Barrier addressBarrier;
    public final TextView bonusesGained;
    public final GoulashButton btnSelfCarArrived;
    public final MaterialCardView cntrPaidDelivery;
    /**
     * Typed as plain View, so any view class under R.id.divider passes bind. Code that needs a
     * specific class must cast it itself.
     */
    public final View divider;
    public final CardView imageContainer;
    /**
     * Distinct from mapLayout. This ID is stored directly as a ConstraintLayout, while the view
     * under R.id.mapLayout is wrapped by MapCardBinding.
     */
    public final ConstraintLayout mapConstraint;
    /**
     * Holds a nested binding, not a view. bind finds the view with ID mapLayout and passes it to
     * MapCardBinding.bind, so the card's own children are reached through this object.
     */
    public final MapCardBinding mapLayout;
    /**
     * The notification block and its button, icon and title are four separate required IDs. Lookup
     * by ID does not depend on visibility, so all four must be in the layout even while the block
     * is hidden.
     */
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
    /**
     * A plain View like divider; bind only checks that it exists.
     */
    public final View popoverClickableMap;
    /**
     * Bound as found. It lays out no items until the caller sets a layout manager and an adapter,
     * and bind does neither.
     */
    public final RecyclerView productsRecyclerView;
    public final TextView sale;
    /**
     * Another nested binding: the view under R.id.shimmer is passed to ShimmerBinding.bind, and
     * only the resulting binding is kept.
     */
    public final ShimmerBinding shimmer;
    public final AppCompatImageView statusImage;
    public final LinearLayout statusesLayout;
    public final TextView sum;
    /**
     * A second Barrier after addressBarrier. The same rule applies: it must exist under this ID
     * for bind to succeed.
     */
    public final Barrier titleBarrier;
    public final TextView titleBonusesGained;
    public final TextView titleCancelOrder;
    public final TextView titleSale;
    public final TextView titleSum;
    public final TextView titleTotalAmountClean;
    public final GoulashToolbar toolbarOrderLayout;
    public final TextView totalAmountClean;
    public final TextView tvDeliverySum;
    public final TextView tvDeliverySumTitle;

    /**
     * Private and positional. The forty-three arguments are matched only by order, and many share
     * a type: a dozen TextView, five GoulashButton and six ConstraintLayout including the root.
     * Swapping two arguments in the call at the end of bind still compiles but wires fields to the
     * wrong views.
     */
    private OrderDetailsBinding(ConstraintLayout rootView, RecyclerView recyclerAdditional, Barrier addressBarrier, TextView bonusesGained, GoulashButton btnSelfCarArrived, MaterialCardView cntrPaidDelivery, View divider, CardView imageContainer, ConstraintLayout mapConstraint, MapCardBinding mapLayout, ConstraintLayout notification, GoulashButton notificationButton, AppCompatImageView notificationIcon, AppCompatTextView notificationTitle, AppCompatTextView orderAddress, ConstraintLayout orderAddressLayout, AppCompatTextView orderAddressPostfix, AppCompatTextView orderAddressType, GoulashButton orderCancelButton, GoulashButton orderContactButton, ConstraintLayout orderMainLayout, NestedScrollView orderMainScroll, AppCompatTextView orderStatusText, TextView orderStatusTimeRemaining, ConstraintLayout orderStatusesLayout, GoulashButton orderTipsButton, View popoverClickableMap, RecyclerView productsRecyclerView, TextView sale, ShimmerBinding shimmer, AppCompatImageView statusImage, LinearLayout statusesLayout, TextView sum, Barrier titleBarrier, TextView titleBonusesGained, TextView titleCancelOrder, TextView titleSale, TextView titleSum, TextView titleTotalAmountClean, GoulashToolbar toolbarOrderLayout, TextView totalAmountClean, TextView tvDeliverySum, TextView tvDeliverySumTitle) {
        // Assignments only, with no lookups or checks, so the constructor itself cannot fail.
        // Every argument arrives already non-null from bind.
        this.rootView = rootView;
        this.recyclerAdditional = recyclerAdditional;
        this.addressBarrier = addressBarrier;
        this.bonusesGained = bonusesGained;
        this.btnSelfCarArrived = btnSelfCarArrived;
        this.cntrPaidDelivery = cntrPaidDelivery;
        this.divider = divider;
        this.imageContainer = imageContainer;
        this.mapConstraint = mapConstraint;
        // Stores the MapCardBinding built in bind, not the raw view found under R.id.mapLayout.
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
        // i starts at the first ID, so a missing recyclerAdditional is reported by name. Each
        // later step overwrites i just before its own lookup.
        int i = R.id.recyclerAdditional;
        // Each lookup assumes the layout declares this ID with a compatible type. A mismatch throws
        // ClassCastException here, not the missing-view error.
        RecyclerView recyclerAdditional = ViewBindings.findChildViewById(view, R.id.recyclerAdditional);
        // Each if opens only when its view was found. A single null skips every later lookup, and
        // control falls through all the closing braces to the throw at the end.
        if (recyclerAdditional != null) {
            // Example: with recyclerAdditional present and addressBarrier absent, i now holds
            // R.id.addressBarrier and nothing further is looked up. The message then names
            // addressBarrier even if bonusesGained or any later view is also missing.
            i = R.id.addressBarrier;
            Barrier addressBarrier = ViewBindings.findChildViewById(view, R.id.addressBarrier);
            if (addressBarrier != null) {
                i = R.id.bonusesGained;
                TextView bonusesGained = ViewBindings.findChildViewById(view, R.id.bonusesGained);
                if (bonusesGained != null) {
                    i = R.id.btnSelfCarArrived;
                    GoulashButton btnSelfCarArrived = ViewBindings.findChildViewById(view, R.id.btnSelfCarArrived);
                    if (btnSelfCarArrived != null) {
                        i = R.id.cntrPaidDelivery;
                        MaterialCardView cntrPaidDelivery = ViewBindings.findChildViewById(view, R.id.cntrPaidDelivery);
                        if (cntrPaidDelivery != null) {
                            i = R.id.divider;
                            // divider is fetched as View, so this step tests only that it exists
                            // and cannot hit the type mismatch noted above.
                            View divider = ViewBindings.findChildViewById(view, R.id.divider);
                            if (divider != null) {
                                i = R.id.imageContainer;
                                CardView imageContainer = ViewBindings.findChildViewById(view, R.id.imageContainer);
                                if (imageContainer != null) {
                                    i = R.id.mapConstraint;
                                    ConstraintLayout mapConstraint = ViewBindings.findChildViewById(view, R.id.mapConstraint);
                                    if (mapConstraint != null) {
                                        i = R.id.mapLayout;
                                        // Fetched as plain View because it is handed to
                                        // MapCardBinding.bind next instead of being stored.
                                        View mapLayoutView = ViewBindings.findChildViewById(view, R.id.mapLayout);
                                        if (mapLayoutView != null) {
                                            // Runs before i moves on. If MapCardBinding.bind
                                            // throws, that exception leaves this method directly,
                                            // since the trailing throw covers only null results
                                            // from findChildViewById.
                                            MapCardBinding mapLayout = MapCardBinding.bind(mapLayoutView);
                                            // i is moved on only after the nested bind has
                                            // returned, so a missing notification view is reported
                                            // under its own ID.
                                            i = R.id.notification;
                                            ConstraintLayout notification = ViewBindings.findChildViewById(view, R.id.notification);
                                            if (notification != null) {
                                                i = R.id.notificationButton;
                                                GoulashButton notificationButton = ViewBindings.findChildViewById(view, R.id.notificationButton);
                                                if (notificationButton != null) {
                                                    i = R.id.notificationIcon;
                                                    AppCompatImageView notificationIcon = ViewBindings.findChildViewById(view, R.id.notificationIcon);
                                                    if (notificationIcon != null) {
                                                        i = R.id.notificationTitle;
                                                        AppCompatTextView notificationTitle = ViewBindings.findChildViewById(view, R.id.notificationTitle);
                                                        if (notificationTitle != null) {
                                                            i = R.id.orderAddress;
                                                            AppCompatTextView orderAddress = ViewBindings.findChildViewById(view, R.id.orderAddress);
                                                            if (orderAddress != null) {
                                                                i = R.id.orderAddressLayout;
                                                                ConstraintLayout orderAddressLayout = ViewBindings.findChildViewById(view, R.id.orderAddressLayout);
                                                                if (orderAddressLayout != null) {
                                                                    i = R.id.orderAddressPostfix;
                                                                    AppCompatTextView orderAddressPostfix = ViewBindings.findChildViewById(view, R.id.orderAddressPostfix);
                                                                    if (orderAddressPostfix != null) {
                                                                        i = R.id.orderAddressType;
                                                                        AppCompatTextView orderAddressType = ViewBindings.findChildViewById(view, R.id.orderAddressType);
                                                                        if (orderAddressType != null) {
                                                                            i = R.id.orderCancelButton;
                                                                            // orderCancelButton and orderContactButton are both
                                                                            // GoulashButton, and only their IDs keep them apart.
                                                                            // A layout that swaps the two IDs still binds
                                                                            // without error, leaving each field on the other
                                                                            // button.
                                                                            GoulashButton orderCancelButton = ViewBindings.findChildViewById(view, R.id.orderCancelButton);
                                                                            if (orderCancelButton != null) {
                                                                                i = R.id.orderContactButton;
                                                                                GoulashButton orderContactButton = ViewBindings.findChildViewById(view, R.id.orderContactButton);
                                                                                if (orderContactButton != null) {
                                                                                    i = R.id.orderMainLayout;
                                                                                    ConstraintLayout orderMainLayout = ViewBindings.findChildViewById(view, R.id.orderMainLayout);
                                                                                    if (orderMainLayout != null) {
                                                                                        i = R.id.orderMainScroll;
                                                                                        NestedScrollView orderMainScroll = ViewBindings.findChildViewById(view, R.id.orderMainScroll);
                                                                                        if (orderMainScroll != null) {
                                                                                            i = R.id.orderStatusText;
                                                                                            AppCompatTextView orderStatusText = ViewBindings.findChildViewById(view, R.id.orderStatusText);
                                                                                            if (orderStatusText != null) {
                                                                                                i = R.id.orderStatusTimeRemaining;
                                                                                                // Declared as TextView while orderStatusText is
                                                                                                // AppCompatTextView. Any TextView subclass fits
                                                                                                // here, whereas orderStatusText needs an
                                                                                                // AppCompatTextView or a subclass of it.
                                                                                                TextView orderStatusTimeRemaining = ViewBindings.findChildViewById(view, R.id.orderStatusTimeRemaining);
                                                                                                if (orderStatusTimeRemaining != null) {
                                                                                                    i = R.id.orderStatusesLayout;
                                                                                                    ConstraintLayout orderStatusesLayout = ViewBindings.findChildViewById(view, R.id.orderStatusesLayout);
                                                                                                    if (orderStatusesLayout != null) {
                                                                                                        i = R.id.orderTipsButton;
                                                                                                        GoulashButton orderTipsButton = ViewBindings.findChildViewById(view, R.id.orderTipsButton);
                                                                                                        if (orderTipsButton != null) {
                                                                                                            i = R.id.popoverClickableMap;
                                                                                                            View popoverClickableMap = ViewBindings.findChildViewById(view, R.id.popoverClickableMap);
                                                                                                            if (popoverClickableMap != null) {
                                                                                                                i = R.id.productsRecyclerView;
                                                                                                                RecyclerView productsRecyclerView = ViewBindings.findChildViewById(view, R.id.productsRecyclerView);
                                                                                                                if (productsRecyclerView != null) {
                                                                                                                    i = R.id.sale;
                                                                                                                    TextView sale = ViewBindings.findChildViewById(view, R.id.sale);
                                                                                                                    if (sale != null) {
                                                                                                                        i = R.id.shimmer;
                                                                                                                        // Like mapLayout, it is fetched as View and passed
                                                                                                                        // to ShimmerBinding.bind. An exception from that
                                                                                                                        // call propagates directly instead of reaching the
                                                                                                                        // trailing throw.
                                                                                                                        View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer);
                                                                                                                        if (shimmerView != null) {
                                                                                                                            ShimmerBinding shimmer = ShimmerBinding.bind(shimmerView);
                                                                                                                            i = R.id.statusImage;
                                                                                                                            AppCompatImageView statusImage = ViewBindings.findChildViewById(view, R.id.statusImage);
                                                                                                                            if (statusImage != null) {
                                                                                                                                i = R.id.statusesLayout;
                                                                                                                                LinearLayout statusesLayout = ViewBindings.findChildViewById(view, R.id.statusesLayout);
                                                                                                                                if (statusesLayout != null) {
                                                                                                                                    i = R.id.sum;
                                                                                                                                    TextView sum = ViewBindings.findChildViewById(view, R.id.sum);
                                                                                                                                    if (sum != null) {
                                                                                                                                        // The second Barrier checked. If everything up to
                                                                                                                                        // sum is present and this is missing, i holds
                                                                                                                                        // R.id.titleBarrier at the throw.
                                                                                                                                        i = R.id.titleBarrier;
                                                                                                                                        Barrier titleBarrier = ViewBindings.findChildViewById(view, R.id.titleBarrier);
                                                                                                                                        if (titleBarrier != null) {
                                                                                                                                            i = R.id.titleBonusesGained;
                                                                                                                                            TextView titleBonusesGained = ViewBindings.findChildViewById(view, R.id.titleBonusesGained);
                                                                                                                                            if (titleBonusesGained != null) {
                                                                                                                                                i = R.id.titleCancelOrder;
                                                                                                                                                TextView titleCancelOrder = ViewBindings.findChildViewById(view, R.id.titleCancelOrder);
                                                                                                                                                if (titleCancelOrder != null) {
                                                                                                                                                    i = R.id.titleSale;
                                                                                                                                                    TextView titleSale = ViewBindings.findChildViewById(view, R.id.titleSale);
                                                                                                                                                    if (titleSale != null) {
                                                                                                                                                        i = R.id.titleSum;
                                                                                                                                                        TextView titleSum = ViewBindings.findChildViewById(view, R.id.titleSum);
                                                                                                                                                        if (titleSum != null) {
                                                                                                                                                            i = R.id.titleTotalAmountClean;
                                                                                                                                                            TextView titleTotalAmountClean = ViewBindings.findChildViewById(view, R.id.titleTotalAmountClean);
                                                                                                                                                            if (titleTotalAmountClean != null) {
                                                                                                                                                                i = R.id.toolbarOrderLayout;
                                                                                                                                                                GoulashToolbar toolbarOrderLayout = ViewBindings.findChildViewById(view, R.id.toolbarOrderLayout);
                                                                                                                                                                if (toolbarOrderLayout != null) {
                                                                                                                                                                    i = R.id.totalAmountClean;
                                                                                                                                                                    TextView totalAmountClean = ViewBindings.findChildViewById(view, R.id.totalAmountClean);
                                                                                                                                                                    if (totalAmountClean != null) {
                                                                                                                                                                        i = R.id.tvDeliverySum;
                                                                                                                                                                        TextView tvDeliverySum = ViewBindings.findChildViewById(view, R.id.tvDeliverySum);
                                                                                                                                                                        if (tvDeliverySum != null) {
                                                                                                                                                                            // The last of the forty-two lookups. If only
                                                                                                                                                                            // tvDeliverySumTitle is missing, every earlier view
                                                                                                                                                                            // has already been found and then dropped, and the
                                                                                                                                                                            // message names this ID.
                                                                                                                                                                            i = R.id.tvDeliverySumTitle;
                                                                                                                                                                            TextView tvDeliverySumTitle = ViewBindings.findChildViewById(view, R.id.tvDeliverySumTitle);
                                                                                                                                                                            if (tvDeliverySumTitle != null) {
                                                                                                                                                                                // Reached only when all forty-two lookups returned
                                                                                                                                                                                // non-null. The root cast requires the view passed
                                                                                                                                                                                // in to be a ConstraintLayout and throws
                                                                                                                                                                                // ClassCastException otherwise, even with every
                                                                                                                                                                                // child present. The arguments must follow the
                                                                                                                                                                                // constructor's parameter order exactly.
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
        // Reached from whichever check failed first. getResourceName turns the numeric ID in i
        // into its full resource name; for example, a missing sum view gives a name ending in
        // id/sum. Throwing means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the view originally passed to bind. Callers attach, detach or measure the screen
     * through this rather than through any child field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
