/*
 * Static setters that each assign one field directly onto the given flow fragment. The navigator
 * holder, presenter and router stay unset until a caller runs these setters on that instance.
 */
package di.burger.departments;

import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment;
import ru.obterel.android.feature.burger.departments.DepartmentsInfoPresenter;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

public final class DepartmentsInfoFlowFragmentInjector {
  public static void injectHolder(DepartmentsInfoFlowFragment instance, NavigatorHolder holder) {
    instance.navigatorHolder = holder;
  }

  public static void injectPresenter(DepartmentsInfoFlowFragment instance,
      DepartmentsInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(DepartmentsInfoFlowFragment instance, Router router) {
    instance.router = router;
  }
}
