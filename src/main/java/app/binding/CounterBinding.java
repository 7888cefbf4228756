/*
 * Binds the counter layout's two Flow helpers, its minus and plus images, a progress bar and three
 * text views. Its inflate attaches the layout's children straight into the caller's parent and
 * binds that parent, so the returned root is the parent itself rather than a new view, and the
 * root is typed as plain View. bind can also be called on any view that already contains these
 * IDs, and it throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class CounterBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever container the children were placed in, not a view
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Flow flowHelperGroup;

    @NonNull
    public final Flow flowHelperTvs;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    private CounterBinding(@NonNull View rootView, @NonNull Flow flowHelperGroup,
            @NonNull Flow flowHelperTvs, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus,
            @NonNull ProgressBar progress, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull TextView tvThird) {
        this.rootView = rootView;
        this.flowHelperGroup = flowHelperGroup;
        this.flowHelperTvs = flowHelperTvs;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.progress = progress;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime. A null therefore fails here with the
        // parameter name before any inflation, since the children need a real parent to be
        // attached to and searched in.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so bind(parent) finds them there.
        inflater.inflate(R.layout.counter, parent);
        return bind(parent);
    }

    @NonNull
    public static CounterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup stores its ID in id first, so a break leaves id pointing at the missing
            // view. For example, it ends as R.id.imgPlus if both flows and imgMinus were found but
            // imgPlus was not.
            id = R.id.flowHelperGroup;
            Flow flowHelperGroup = ViewBindings.findChildViewById(rootView, R.id.flowHelperGroup);
            if (flowHelperGroup == null) {
                break missingId;
            }

            id = R.id.flowHelperTvs;
            Flow flowHelperTvs = ViewBindings.findChildViewById(rootView, R.id.flowHelperTvs);
            if (flowHelperTvs == null) {
                break missingId;
            }

            id = R.id.imgMinus;
            ImageView imgMinus = ViewBindings.findChildViewById(rootView, R.id.imgMinus);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, R.id.imgPlus);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvFirst;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, R.id.tvFirst);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, R.id.tvSecond);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvThird;
            TextView tvThird = ViewBindings.findChildViewById(rootView, R.id.tvThird);
            if (tvThird == null) {
                break missingId;
            }

            // No cast is made here: rootView is kept exactly as passed, matching the View-typed
            // field.
            return new CounterBinding(rootView, flowHelperGroup, flowHelperTvs, imgMinus, imgPlus, progress, tvFirst,
                                      tvSecond, tvThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
