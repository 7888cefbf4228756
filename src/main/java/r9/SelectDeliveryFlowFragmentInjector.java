/*
 * Static setters used for Dagger member injection. Each puts one dependency into the fragment:
 * analytics, router and navigator holder through setters, and the presenter straight into its
 * field, which has to be visible from this package.
 */
package r9;

import analytics.Analytics;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.feature.address.SelectDeliveryFlowFragment;
import ru.obterel.android.feature.address.SelectDeliveryFlowPresenter;

public final class SelectDeliveryFlowFragmentInjector {
    public static void injectAnalytics(SelectDeliveryFlowFragment instance, Analytics analytics) {
        instance.setAnalytics(analytics);
    }

    public static void injectRouter(SelectDeliveryFlowFragment instance, Router router) {
        instance.setRouter(router);
    }

    public static void injectNavigatorHolder(SelectDeliveryFlowFragment instance, NavigatorHolder holder) {
        instance.setHolder(holder);
    }

    public static void injectPresenter(SelectDeliveryFlowFragment instance, SelectDeliveryFlowPresenter presenter) {
        instance.presenter = presenter;
    }
}
