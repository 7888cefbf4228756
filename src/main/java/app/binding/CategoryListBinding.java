/*
 * Holds a title text view and two RecyclerViews, recycler and subcategories, found by id in the
 * category_list layout under a LinearLayoutCompat root. inflate builds the tree and delegates to
 * bind. bind resolves the three ids in order and either constructs the binding or throws for the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView subcategories;

  private CategoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView categoryTitle, @NonNull RecyclerView recycler,
      @NonNull RecyclerView subcategories) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.recycler = recycler;
    this.subcategories = subcategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated LinearLayoutCompat rather than parent. When
    // attachToParent is true the view is added right after, giving the same tree as attaching
    // during inflation.
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Java field is categoryTitle, but the id looked up is category_title; a view under any
      // other id is not picked up.
      id = R.id.category_title;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subcategories;
      RecyclerView subcategories = ViewBindings.findChildViewById(rootView, id);
      if (subcategories == null) {
        break missingId;
      }

      return new CategoryListBinding((LinearLayoutCompat) rootView, categoryTitle, recycler,
          subcategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
