/*
 * Static setters through which injection places the Cicerone router and the presenter into a
 * SelectCityDialog's fields, which stay unset until these run.
 */
package t9;

import com.github.terrakok.cicerone.Router;
import ru.obterel.android.feature.address.screen.city.SelectCityDialog;
import ru.obterel.android.feature.address.screen.city.SelectCityPresenter;

public final class SelectCityDialogInjector {
    public static void injectRouter(SelectCityDialog instance, Router router) {
        instance.router = router;
    }

    public static void injectPresenter(SelectCityDialog instance, SelectCityPresenter presenter) {
        instance.presenter = presenter;
    }
}
