/*
 * Wraps a tab item whose root view is itself a GoulashTab, with no child views to look up. inflate
 * creates the tab, and bind only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashTab;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final GoulashTab rootView;

    private TabItemBinding(@NonNull GoulashTab rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public GoulashTab getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the tab itself is returned, then adds it to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a GoulashTab.
        return new TabItemBinding((GoulashTab) rootView);
    }
}
