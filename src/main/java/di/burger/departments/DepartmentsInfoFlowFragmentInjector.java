package di.burger.departments;

import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment;
import ru.obterel.android.feature.burger.departments.DepartmentsInfoPresenter;

import t4.b_2;

import u1.j_2;
import u1.p_2;

/**
 * These static setters write straight into the fragment's fields. This class is in another
 * package, so navigatorHolder, presenter and router must stay public.
 */
public final class DepartmentsInfoFlowFragmentInjector implements b_2<DepartmentsInfoFlowFragment> {
  public static void injectHolder(DepartmentsInfoFlowFragment instance, j_2 holder) {
    instance.navigatorHolder = holder;
  }

  public static void injectPresenter(DepartmentsInfoFlowFragment instance,
      DepartmentsInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(DepartmentsInfoFlowFragment instance, p_2 router) {
    instance.router = router;
  }
}
