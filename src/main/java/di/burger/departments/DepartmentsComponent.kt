/*
 * Builds the restaurants' screens' dependencies by hand from an AppComponent. The info flow
 * fragment gets a navigator holder and a router, plus a presenter that loads cities through the
 * geo repository with AppSchedulers and ErrorMapper and that also takes the app cache. The list
 * and map fragments get only fresh presenters with no arguments.
 */
package di.burger.departments

import W8.GetCitiesUseCase
import app.di.AppComponent
import errorhandling.ErrorMapper
import navigation.FlowNavigationModule
import ru.obterel.android.feature.burger.departments.DepartmentPresenter
import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment
import ru.obterel.android.feature.burger.departments.DepartmentsInfoPresenter
import ru.obterel.android.feature.burger.departments.DepartmentsListFragment
import ru.obterel.android.feature.burger.departments.DepartmentsMapFragment
import ru.obterel.android.feature.burger.departments.DepartmentsMapPresenter
import schedulers.AppSchedulers

/** The restaurants' screens' graph over the app graph; the flow gets a navigation of its own. */
class DepartmentsComponent(private val graph: AppComponent) {
    fun inject(fragment: DepartmentsInfoFlowFragment) {
        // One module per inject call. The holder and the router below both come from it, and each
        // fragment instance filled here gets a new module.
        val navigation = FlowNavigationModule(fragment)
        DepartmentsInfoFlowFragmentInjector.injectHolder(fragment, navigation.navigatorHolder())
        DepartmentsInfoFlowFragmentInjector.injectRouter(fragment, navigation.router())
        DepartmentsInfoFlowFragmentInjector.injectPresenter(
            fragment,
            DepartmentsInfoPresenter(GetCitiesUseCase(graph.geoRepository(), AppSchedulers, ErrorMapper), graph.appCache())
        )
    }

    fun inject(fragment: DepartmentsListFragment) = DepartmentsListFragmentInjector.injectPresenter(fragment, DepartmentPresenter())

    fun inject(fragment: DepartmentsMapFragment) = DepartmentsMapFragmentInjector.injectPresenter(fragment, DepartmentsMapPresenter())
}
