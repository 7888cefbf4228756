/*
 * Static setters used by injection to give a SelectAddressOnMapFragment its activity helper and
 * presenter by field writes, and its Cicerone router through the fragment's setter. Each only
 * stores its value, so the calls can come in any order.
 */
package v9;

import base.ActivityHelper;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment;
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapPresenter;

public final class SelectAddressOnMapFragmentInjector {
    public static void injectActivityHelper(SelectAddressOnMapFragment instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }

    public static void injectRouter(SelectAddressOnMapFragment instance, Router router) {
        instance.setRouter(router);
    }

    public static void injectPresenter(SelectAddressOnMapFragment instance, SelectAddressOnMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
