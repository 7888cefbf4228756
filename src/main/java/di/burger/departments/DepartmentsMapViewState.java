/*
 * Moxy view-state proxy for the departments map view. Each view method wraps its arguments in a
 * command, records the command in the queue and forwards the call to every attached view. All four
 * command types use AddToEndSingleStrategy, so the queue holds at most one command of each type. A
 * view that attaches later, for example after recreation, is replayed the latest markers, loading
 * flag, dialog and location.
 */
package di.burger.departments;

import java.util.List;

import models.DepartmentInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DepartmentsMapViewState extends MvpViewState<DepartmentsMapView> implements DepartmentsMapView {


    /**
     * The order matters here. beforeApply records the command before the early return, so a call
     * made while no view is attached is still kept and replayed when a view attaches. afterApply
     * runs only when the call was actually delivered.
     */
    @Override
    public void renderMarkers(final List<DepartmentInfo> departmentsInfo, final Integer selectedId) {
        RenderMarkersCommand renderMarkersCommand = new RenderMarkersCommand(departmentsInfo, selectedId);
        viewCommands.beforeApply(renderMarkersCommand);
        if (hasNotView()) {
            return;
        }
        for (DepartmentsMapView v : views) {
            v.renderMarkers(departmentsInfo, selectedId);
        }
        viewCommands.afterApply(renderMarkersCommand);
    }

    /**
     * Holds the arguments of one renderMarkers call. apply replays them onto a newly attached view
     * with the same list reference and the same selection, which may be null.
     */
    public class RenderMarkersCommand extends ViewCommand<DepartmentsMapView> {
        public final List<DepartmentInfo> departmentsInfo;
        public final Integer selectedId;

        RenderMarkersCommand(List<DepartmentInfo> departmentsInfo, Integer selectedId) {
            // The name string identifies the command. AddToEndSingleStrategy drops any earlier
            // command of this same class before appending this one.
            super("renderMarkers", AddToEndSingleStrategy.class);
            this.departmentsInfo = departmentsInfo;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(DepartmentsMapView v) {
            v.renderMarkers(departmentsInfo, selectedId);
        }
    }

    @Override
    public void showLoading(final boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (DepartmentsMapView v : views) {
            v.showLoading(loading);
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<DepartmentsMapView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(DepartmentsMapView v) {
            v.showLoading(loading);
        }
    }

    /**
     * The dialog command is replayed like the others, so a view that reattaches shows the last
     * requested dialog again.
     */
    @Override
    public void showDepartmentInfoDialog(final DepartmentInfo departmentInfo) {
        ShowDepartmentInfoDialogCommand showDepartmentInfoDialogCommand = new ShowDepartmentInfoDialogCommand(departmentInfo);
        viewCommands.beforeApply(showDepartmentInfoDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (DepartmentsMapView v : views) {
            v.showDepartmentInfoDialog(departmentInfo);
        }
        viewCommands.afterApply(showDepartmentInfoDialogCommand);
    }

    public class ShowDepartmentInfoDialogCommand extends ViewCommand<DepartmentsMapView> {
        public final DepartmentInfo departmentInfo;

        ShowDepartmentInfoDialogCommand(DepartmentInfo departmentInfo) {
            super("showDepartmentInfoDialog", AddToEndSingleStrategy.class);
            this.departmentInfo = departmentInfo;
        }

        @Override
        public void apply(DepartmentsMapView v) {
            v.showDepartmentInfoDialog(departmentInfo);
        }
    }

    @Override
    public void showLocation(final Double latitude,final Double longitude,final float zoom) {
        ShowLocationCommand showLocationCommand = new ShowLocationCommand(latitude, longitude, zoom);
        viewCommands.beforeApply(showLocationCommand);
        if (hasNotView()) {
            return;
        }
        for (DepartmentsMapView v : views) {
            v.showLocation(latitude, longitude, zoom);
        }
        viewCommands.afterApply(showLocationCommand);
    }

    /**
     * The coordinates are boxed Doubles and may be null, while zoom is a primitive float.
     */
    public class ShowLocationCommand extends ViewCommand<DepartmentsMapView> {
        public final Double latitude;
        public final Double longitude;
        public final float zoom;

        ShowLocationCommand(Double latitude, Double longitude, float zoom) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
        }

        @Override
        public void apply(DepartmentsMapView v) {
            v.showLocation(latitude, longitude, zoom);
        }
    }
}
