/*
 * The restaurants' list view. Moxy keeps only the last list rendered and replays it when a view
 * attaches again.
 */
package di.burger.departments

import models.DepartmentInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DepartmentsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderDepartments(departments: List<DepartmentInfo>)
}
