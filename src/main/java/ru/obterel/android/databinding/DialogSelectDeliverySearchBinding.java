/*
 * Looks up the address search dialog's four views by id and keeps them in public fields. bind
 * checks every id before building, so each field is non-null once the binding exists, although
 * none is marked that way.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

/** The address search dialog's views (R.layout.dialog_select_delivery_search). */
public final class DialogSelectDeliverySearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final NestedScrollView nestedScroll;
    public final RecyclerView recyclerView;
    public final TextView placeholder;

    private DialogSelectDeliverySearchBinding(LinearLayout rootView, EditText searchInput, NestedScrollView nestedScroll,
            RecyclerView recyclerView, TextView placeholder) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.nestedScroll = nestedScroll;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
    }

    @NonNull
    public static DialogSelectDeliverySearchBinding bind(@NonNull View rootView) {
        // The casts by index in the return below follow this order: input, scroll, list,
        // placeholder.
        int[] ids = {R.id.searchInput, R.id.nestedScroll, R.id.recyclerView, R.id.placeholder};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id not found stops the lookup, and its resource name, in
            // package:type/entry form, ends the NullPointerException's message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A root that is not a LinearLayout, or a found view of another type than expected, fails
        // here with ClassCastException.
        return new DialogSelectDeliverySearchBinding((LinearLayout) rootView, (EditText) views[0],
                (NestedScrollView) views[1], (RecyclerView) views[2], (TextView) views[3]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
