/*
 * Commands the restaurants' map presenter sends to its view. Each uses AddToEndSingleStrategy, so
 * Moxy keeps only the latest call of each command and replays it to a view that attaches again.
 */
package di.burger.departments

import base.ProgressView
import models.DepartmentInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DepartmentsMapView : MvpView, ProgressView {
    /** selectedId: the restaurant shown above the others. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderMarkers(departmentsInfo: List<DepartmentInfo>, selectedId: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDepartmentInfoDialog(departmentInfo: DepartmentInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLocation(latitude: Double?, longitude: Double?, zoom: Float)
}
