/*
 * Static setters that inject the Cicerone router through the fragment's setter, and the presenter
 * by a direct field write, into a SelectCityFragment.
 */
package t9;

import com.github.terrakok.cicerone.Router;
import ru.obterel.android.feature.address.screen.city.SelectCityFragment;
import ru.obterel.android.feature.address.screen.city.SelectCityPresenter;

public final class SelectCityFragmentInjector {
    public static void injectRouter(SelectCityFragment instance, Router router) {
        instance.setRouter(router);
    }

    public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
        instance.presenter = presenter;
    }
}
