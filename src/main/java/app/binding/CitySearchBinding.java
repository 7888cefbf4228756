/*
 * Binds the city search screen in a single bind call. It walks the root's descendants for a
 * not-found block, a clear icon, a list, a search field with its layout and a title. Two included
 * sections are handed to their own binding classes. The result holds typed references to all
 * eight, and getRoot exposes the root cast to ConstraintLayout. There is no inflate, so callers
 * must supply a tree that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.obterel.android.R;

public final class CitySearchBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat cityNotFound;
    public final AppCompatImageView clearIcon;
    /**
     * Binding for the included connection-error section, built from the view found under
     * R.id.componentConnectionError rather than kept as a plain view reference.
     */
    public final InternetErrorBinding componentConnectionError;
    public final LoadingBinding loadingView;
    public final RecyclerView recycler;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchTil;
    public final TextView selectCityTitle;

    private CitySearchBinding(ConstraintLayout rootView, LinearLayoutCompat cityNotFound, AppCompatImageView clearIcon, InternetErrorBinding componentConnectionError, LoadingBinding loadingView, RecyclerView recycler, TextInputEditText searchInput, TextInputLayout searchTil, TextView selectCityTitle) {
        this.rootView = rootView;
        this.cityNotFound = cityNotFound;
        this.clearIcon = clearIcon;
        this.componentConnectionError = componentConnectionError;
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.searchTil = searchTil;
        this.selectCityTitle = selectCityTitle;
    }

    /**
     * Each lookup sets id first, so the exception at the end names the first view that could not
     * be found. The ID lookups search below rootView, not rootView itself.
     */
    public static CitySearchBinding bind(View rootView) {
        int id = R.id.cityNotFound;
        LinearLayoutCompat cityNotFound = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cityNotFound);
        if (cityNotFound != null) {
            id = R.id.clearIcon;
            AppCompatImageView clearIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clearIcon);
            if (clearIcon != null) {
                id = R.id.componentConnectionError;
                View connectionErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.componentConnectionError);
                if (connectionErrorView != null) {
                    // The included view is wrapped in its own binding as soon as it is found,
                    // before any later ID is looked up.
                    InternetErrorBinding connectionErrorBinding = InternetErrorBinding.bind(connectionErrorView);
                    id = R.id.loadingView;
                    View loadingViewRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loadingView);
                    if (loadingViewRoot != null) {
                        LoadingBinding loadingViewBinding = LoadingBinding.bind(loadingViewRoot);
                        id = R.id.recycler;
                        RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
                        if (recycler != null) {
                            id = R.id.searchInput;
                            TextInputEditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.searchInput);
                            if (searchInput != null) {
                                id = R.id.searchTil;
                                TextInputLayout searchTil = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.searchTil);
                                if (searchTil != null) {
                                    id = R.id.selectCityTitle;
                                    TextView selectCityTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.selectCityTitle);
                                    if (selectCityTitle != null) {
                                        // The root is cast only once every child has been found. A
                                        // root that is not a ConstraintLayout fails here with
                                        // ClassCastException rather than with the missing-view
                                        // message.
                                        return new CitySearchBinding((ConstraintLayout) rootView, cityNotFound, clearIcon, connectionErrorBinding, loadingViewBinding, recycler, searchInput, searchTil, selectCityTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, it gives the name of searchTil if only that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
