package di.burger.departments;

import ru.obterel.android.feature.burger.departments.DepartmentPresenter;
import ru.obterel.android.feature.burger.departments.DepartmentsListFragment;

import t4.b_2;

/**
 * Assigns the field directly, so presenter must stay public on the fragment.
 */
public final class DepartmentsListFragmentInjector implements b_2<DepartmentsListFragment> {
  public static void injectPresenter(DepartmentsListFragment instance,
      DepartmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
