/*
 * Moxy view-state proxy for the departments list. renderDepartments records a command and then
 * forwards the list to every attached view; the command is still queued when no view is attached.
 */
package di.burger.departments;

import java.util.List;

import models.DepartmentInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DepartmentsViewState extends MvpViewState<DepartmentsView> implements DepartmentsView {


    @Override
    public void renderDepartments(final List<DepartmentInfo> departments) {
        RenderDepartmentsCommand renderDepartmentsCommand = new RenderDepartmentsCommand(departments);
        viewCommands.beforeApply(renderDepartmentsCommand);
        if (hasNotView()) {
            return;
        }
        for (DepartmentsView v : views) {
            v.renderDepartments(departments);
        }
        viewCommands.afterApply(renderDepartmentsCommand);
    }

    public class RenderDepartmentsCommand extends ViewCommand<DepartmentsView> {
        public final List<DepartmentInfo> departments;

        RenderDepartmentsCommand(List<DepartmentInfo> departments) {
            // AddToEndSingleStrategy keeps only the newest render command in the queue, so a view
            // that attaches later receives just the last list passed in.
            super("renderDepartments", AddToEndSingleStrategy.class);
            this.departments = departments;
        }

        @Override
        public void apply(DepartmentsView v) {
            v.renderDepartments(departments);
        }
    }
}
