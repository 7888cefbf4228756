/*
 * Static helpers that each set one field of a SearchDishDialog (presenter, router or app cache) by
 * direct assignment, overwriting any earlier value without a null check. The fields must be
 * accessible from this package.
 */
package search;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchDishDialog;
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchPresenter;

import com.github.terrakok.cicerone.Router;

public final class SearchDishDialogMembersInjector {

    public static void injectPresenter(SearchDishDialog instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SearchDishDialog instance, Router router) {
        instance.router = router;
    }

    public static void injectAppCache(SearchDishDialog instance, AppCache appCache) {
        instance.appCache = appCache;
    }
}
