/*
 * Binds a list layout whose FrameLayout root holds a recycler and an included loading section. The
 * root itself also fills the content-container field, so two fields point to one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.obterel.android.R;

public final class DepartmentsListBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView departmentRecyclerView;
    public final FrameLayout departmentsContentLinearLayout;
    public final LoadingBinding loadingView;

    private DepartmentsListBinding(FrameLayout rootView, RecyclerView departmentRecyclerView, FrameLayout departmentsContentLinearLayout, LoadingBinding loadingView) {
        this.rootView = rootView;
        this.departmentRecyclerView = departmentRecyclerView;
        this.departmentsContentLinearLayout = departmentsContentLinearLayout;
        this.loadingView = loadingView;
    }

    public static DepartmentsListBinding bind(View rootView) {
        int id = R.id.departmentRecyclerView;
        RecyclerView departmentRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.departmentRecyclerView);
        // Unlike the other checks, the cast here runs before the loading lookup. A non-FrameLayout
        // root therefore throws ClassCastException even when loadingView is absent.
        if (departmentRecyclerView != null) {
            // The root layout doubles as the content container.
            FrameLayout frameLayout = (FrameLayout) rootView;
            View loadingViewRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingViewRoot != null) {
                return new DepartmentsListBinding(frameLayout, departmentRecyclerView, frameLayout, LoadingBinding.bind(loadingViewRoot));
            }
            // id is advanced only after the loading lookup fails. If the recycler was missing, id
            // is still R.id.departmentRecyclerView at the throw.
            id = R.id.loadingView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
