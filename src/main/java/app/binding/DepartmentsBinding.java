/*
 * Binds the departments screen. bind resolves an error section and a loading section through their
 * own binding classes, then a fragment container, two radio buttons, a toolbar and a segmented
 * group. It returns them together with the RelativeLayout root. Fields are final and public, so
 * each binding is a fixed snapshot of one view tree, and a new tree needs a new bind call.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import ru.obterel.android.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DepartmentsBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final InternetErrorBinding componentConnectionError;
    /**
     * Container found by R.id.departments_container. The snake_case resource name is separate from
     * the field name, so renaming one does not rename the other.
     */
    public final FragmentContainerView departmentsContainer;
    public final LoadingBinding loadingView;
    public final RadioButton radioList;
    public final RadioButton radioMap;
    public final GoulashToolbar title;
    public final MySegmentedGroup viewTypesGroup;

    private DepartmentsBinding(RelativeLayout rootView, InternetErrorBinding componentConnectionError, FragmentContainerView departmentsContainer, LoadingBinding loadingView, RadioButton radioList, RadioButton radioMap, GoulashToolbar title, MySegmentedGroup viewTypesGroup) {
        this.rootView = rootView;
        this.componentConnectionError = componentConnectionError;
        this.departmentsContainer = departmentsContainer;
        this.loadingView = loadingView;
        this.radioList = radioList;
        this.radioMap = radioMap;
        this.title = title;
        this.viewTypesGroup = viewTypesGroup;
    }

    /**
     * Seven lookups run in the same order the fields are declared, each guarded by a null check.
     * The first null skips everything after it and drops to the throw, with id still set to that
     * lookup.
     */
    public static DepartmentsBinding bind(View rootView) {
        int id = R.id.componentConnectionError;
        View connectionErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.componentConnectionError);
        if (connectionErrorView != null) {
            InternetErrorBinding connectionErrorBinding = InternetErrorBinding.bind(connectionErrorView);
            id = R.id.departments_container;
            FragmentContainerView departmentsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.departments_container);
            if (departmentsContainer != null) {
                id = R.id.loadingView;
                View loadingViewRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loadingView);
                if (loadingViewRoot != null) {
                    // Like the error section, the loading section is kept only as its binding, not
                    // as a bare View.
                    LoadingBinding loadingViewBinding = LoadingBinding.bind(loadingViewRoot);
                    id = R.id.radioList;
                    RadioButton radioList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.radioList);
                    if (radioList != null) {
                        id = R.id.radioMap;
                        RadioButton radioMap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.radioMap);
                        if (radioMap != null) {
                            id = R.id.title;
                            GoulashToolbar title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                id = R.id.viewTypesGroup;
                                MySegmentedGroup viewTypesGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewTypesGroup);
                                if (viewTypesGroup != null) {
                                    // The cast to RelativeLayout comes last, after all children
                                    // are confirmed. A wrong root type therefore yields
                                    // ClassCastException instead of the missing-view message.
                                    return new DepartmentsBinding((RelativeLayout) rootView, connectionErrorBinding, departmentsContainer, loadingViewBinding, radioList, radioMap, title, viewTypesGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
