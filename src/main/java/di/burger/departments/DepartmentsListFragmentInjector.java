/*
 * Assigns the presenter straight into the list fragment's field. Nothing is checked, so a null
 * argument leaves the field null.
 */
package di.burger.departments;

import ru.obterel.android.feature.burger.departments.DepartmentPresenter;
import ru.obterel.android.feature.burger.departments.DepartmentsListFragment;

public final class DepartmentsListFragmentInjector {
  public static void injectPresenter(DepartmentsListFragment instance,
      DepartmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
