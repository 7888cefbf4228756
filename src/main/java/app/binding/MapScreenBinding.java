/*
 * Binds a map screen under a RelativeLayout root. It holds an included map card, bound through
 * MapCardBinding, and a toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class MapScreenBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final MapCardBinding mapLayout;
    public final GoulashToolbar toolbarTitle;

    private MapScreenBinding(RelativeLayout rootView, MapCardBinding mapLayout, GoulashToolbar toolbarTitle) {
        this.rootView = rootView;
        this.mapLayout = mapLayout;
        this.toolbarTitle = toolbarTitle;
    }

    public static MapScreenBinding bind(View rootView) {
        int id = R.id.mapLayout;
        // The root is cast to RelativeLayout only in the success branch, after both views are
        // found.
        View mapLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.mapLayout);
        if (mapLayoutView != null) {
            MapCardBinding mapCardBinding = MapCardBinding.bind(mapLayoutView);
            GoulashToolbar toolbarTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
            if (toolbarTitle != null) {
                return new MapScreenBinding((RelativeLayout) rootView, mapCardBinding, toolbarTitle);
            }
            // id switches to toolbarTitle only on this failure path. The toolbar lookup itself
            // runs with id still naming mapLayout, which works because id is read only at the
            // throw.
            id = R.id.toolbarTitle;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
