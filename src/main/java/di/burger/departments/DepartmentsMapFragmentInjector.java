/*
 * Assigns the presenter straight into the map fragment's field. Nothing is checked, so a null
 * argument leaves the field null.
 */
package di.burger.departments;

import ru.obterel.android.feature.burger.departments.DepartmentsMapFragment;
import ru.obterel.android.feature.burger.departments.DepartmentsMapPresenter;

public final class DepartmentsMapFragmentInjector {
  public static void injectPresenter(DepartmentsMapFragment instance,
      DepartmentsMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
