/*
 * Binds a group header: a title block with a counter, a barrier marking the title's end, and a
 * recycler for modifiers. inflate builds the group_header layout, and bind collects its five child
 * views plus the ConstraintLayout root. The titleLayout field is itself a ConstraintLayout nested
 * inside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.obterel.android.R;

public final class GroupHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView counter;
    public final AppCompatTextView groupTitle;
    /**
     * A Barrier draws nothing. It is still bound like the other children and must exist in the
     * layout, or bind throws.
     */
    public final Barrier groupTitleEnd;
    public final RecyclerView nonComboModifiersRecyclerView;
    public final ConstraintLayout titleLayout;

    private GroupHeaderBinding(ConstraintLayout rootView, AppCompatTextView counter, AppCompatTextView groupTitle, Barrier groupTitleEnd, RecyclerView nonComboModifiersRecyclerView, ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.counter = counter;
        this.groupTitle = groupTitle;
        this.groupTitleEnd = groupTitleEnd;
        this.nonComboModifiersRecyclerView = nonComboModifiersRecyclerView;
        this.titleLayout = titleLayout;
    }

    /**
     * Lookups follow counter, group_title, group_title_end, nonComboModifiersRecyclerView,
     * title_layout. id always holds the one being tried, so a layout lacking only title_layout
     * reports that name.
     */
    public static GroupHeaderBinding bind(View rootView) {
        int id = R.id.counter;
        AppCompatTextView counter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.counter);
        if (counter != null) {
            id = R.id.group_title;
            AppCompatTextView groupTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.group_title);
            if (groupTitle != null) {
                id = R.id.group_title_end;
                Barrier groupTitleEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.group_title_end);
                if (groupTitleEnd != null) {
                    id = R.id.nonComboModifiersRecyclerView;
                    RecyclerView nonComboModifiersRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nonComboModifiersRecyclerView);
                    if (nonComboModifiersRecyclerView != null) {
                        id = R.id.title_layout;
                        ConstraintLayout titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_layout);
                        if (titleLayout != null) {
                            return new GroupHeaderBinding((ConstraintLayout) rootView, counter, groupTitle, groupTitleEnd, nonComboModifiersRecyclerView, titleLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passing parent with attach set to false lets the inflater build layout params from it
     * without adding the view. The view is added by hand only when attachToParent is true, so
     * parent must be non-null in that case. bind runs on the new view, not on parent.
     */
    public static GroupHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.group_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
