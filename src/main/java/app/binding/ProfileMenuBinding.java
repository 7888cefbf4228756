/*
 * Binds a profile menu of six text entries under a LinearLayout root, one of them a
 * NotificationTextView, and returns them as public fields. There is no inflate, so the caller must
 * already have inflated the menu. All six entries are required.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.other.NotificationTextView;

public final class ProfileMenuBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvAddresses;
    public final TextView tvChat;
    public final TextView tvMyOrders;
    /**
     * This entry has a custom type. The layout must declare that class or a subclass under
     * R.id.tvNotification, otherwise assigning the lookup result throws ClassCastException.
     */
    public final NotificationTextView tvNotification;
    public final TextView tvPayCards;
    public final TextView tvRefferalSystem;

    private ProfileMenuBinding(LinearLayout rootView, TextView tvAddresses, TextView tvChat, TextView tvMyOrders, NotificationTextView tvNotification, TextView tvPayCards, TextView tvRefferalSystem) {
        this.rootView = rootView;
        this.tvAddresses = tvAddresses;
        this.tvChat = tvChat;
        this.tvMyOrders = tvMyOrders;
        this.tvNotification = tvNotification;
        this.tvPayCards = tvPayCards;
        this.tvRefferalSystem = tvRefferalSystem;
    }

    /**
     * Six guarded lookups run top to bottom in the order the fields are declared. id is reassigned
     * before each one, so the throw reports the first absent entry; for example, tvNotification
     * when the first three exist and it does not.
     */
    public static ProfileMenuBinding bind(View rootView) {
        int id = R.id.tvAddresses;
        TextView tvAddresses = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvAddresses);
        if (tvAddresses != null) {
            id = R.id.tvChat;
            TextView tvChat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvChat);
            if (tvChat != null) {
                id = R.id.tvMyOrders;
                TextView tvMyOrders = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvMyOrders);
                if (tvMyOrders != null) {
                    id = R.id.tvNotification;
                    NotificationTextView tvNotification = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvNotification);
                    if (tvNotification != null) {
                        id = R.id.tvPayCards;
                        TextView tvPayCards = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvPayCards);
                        if (tvPayCards != null) {
                            id = R.id.tvRefferalSystem;
                            TextView tvRefferalSystem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRefferalSystem);
                            if (tvRefferalSystem != null) {
                                // The LinearLayout cast happens only after every entry has been
                                // found.
                                return new ProfileMenuBinding((LinearLayout) rootView, tvAddresses, tvChat, tvMyOrders, tvNotification, tvPayCards, tvRefferalSystem);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
