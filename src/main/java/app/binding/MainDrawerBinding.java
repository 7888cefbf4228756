/*
 * Binds the main drawer screen, rooted at a DrawerLayout, including four sections pulled in from
 * other layouts, each of which gets its own nested binding. bind() walks the ids in alphabetical
 * order. For each container it finds the child view and immediately calls that layout's bind() on
 * it, so a nested failure surfaces before the remaining lookups here. The root is recorded twice,
 * as rootView and as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.obterel.android.R;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView companyCard;

  @NonNull
  public final TextView companyAppVersionText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final FragmentContainerView content;

   /**
    * Refers to the same DrawerLayout object as rootView, exposed as a public field alongside
    * getRoot().
    */
   @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final NestedScrollView navigation;

  @NonNull
  public final MaterialCardView profileCard;

  /**
   * Nested binding whose root is the view with id container_main_nav_logged; that layout's own
   * child views are reached through this object.
   */
  @NonNull
  public final ProfileMenuBinding mainNavLogged;

  @NonNull
  public final SimpleLinearBinding mainNavNotLogged;

  @NonNull
  public final BonusCardBinding mainProfileLogged;

  @NonNull
  public final LoginTextBinding mainProfileNotLogged;

  @NonNull
  public final RecyclerView subNavigationList;

  /**
   * Parameters mirror the ids (company, profile, rvSubNavigation, tv...) and arrive in bind()'s
   * alphabetical lookup order. The two MaterialCardViews share a type, as do the two TextViews, so
   * misplacing one of them still compiles.
   */
  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull MaterialCardView company,
      @NonNull ProfileMenuBinding containerMainNavLogged,
      @NonNull SimpleLinearBinding containerMainNavNotLogged,
      @NonNull BonusCardBinding containerMainProfileLogged,
      @NonNull LoginTextBinding containerMainProfileNotLogged,
      @NonNull FragmentContainerView content, @NonNull DrawerLayout drawerLayout,
      @NonNull NestedScrollView navigation, @NonNull MaterialCardView profile,
      @NonNull RecyclerView rvSubNavigation, @NonNull TextView tvCompanyAppVersion,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.companyCard = company;
    this.mainNavLogged = containerMainNavLogged;
    this.mainNavNotLogged = containerMainNavNotLogged;
    this.mainProfileLogged = containerMainProfileLogged;
    this.mainProfileNotLogged = containerMainProfileNotLogged;
    this.content = content;
    this.rootLayout = drawerLayout;
    this.navigation = navigation;
    this.profileCard = profile;
    this.companyAppVersionText = tvCompanyAppVersion;
    this.companyNameText = tvCompanyName;
    this.subNavigationList =  rvSubNavigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.company;
      MaterialCardView companyCard = ViewBindings.findChildViewById(rootView, id);
      if (companyCard == null) {
        break missingId;
      }

      id = R.id.container_main_nav_logged;
      View mainNavLoggedBinding = ViewBindings.findChildViewById(rootView, id);
      if (mainNavLoggedBinding == null) {
        break missingId;
      }
      // An exception thrown by the nested bind for a view missing inside the included layout is
      // not caught here. It propagates with that layout's own id in the message.
      ProfileMenuBinding mainNavLogged = ProfileMenuBinding.bind(mainNavLoggedBinding);

      id = R.id.container_main_nav_not_logged;
      View mainNavNotLoggedBinding = ViewBindings.findChildViewById(rootView, id);
      if (mainNavNotLoggedBinding == null) {
        break missingId;
      }
      SimpleLinearBinding mainNavNotLogged = SimpleLinearBinding.bind(mainNavNotLoggedBinding);

      id = R.id.container_main_profile_logged;
      View mainProfileLoggedBinding = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileLoggedBinding == null) {
        break missingId;
      }
      BonusCardBinding mainProfileLogged = BonusCardBinding.bind(mainProfileLoggedBinding);

      id = R.id.container_main_profile_not_logged;
      View mainProfileNotLoggedBinding = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileNotLoggedBinding == null) {
        break missingId;
      }
      LoginTextBinding mainProfileNotLogged = LoginTextBinding.bind(mainProfileNotLoggedBinding);

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root cannot be found by
      // its own id and is cast instead. If the root is not a DrawerLayout, this cast throws
      // ClassCastException before the navigation lookup runs.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      id = R.id.navigation;
      NestedScrollView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.rv_sub_navigation;
      RecyclerView subNavigationList = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationList == null) {
        break missingId;
      }

      id = R.id.tv_company_app_version;
      TextView companyAppVersionText = ViewBindings.findChildViewById(rootView, id);
      if (companyAppVersionText == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object, one backing getRoot() and one the
      // public field.
      return new MainDrawerBinding((DrawerLayout) rootView, companyCard, mainNavLogged,
          mainNavNotLogged, mainProfileLogged, mainProfileNotLogged, content, rootLayout,
          navigation, profileCard, subNavigationList, companyAppVersionText, companyNameText);
    }
    // id holds the lookup that failed, for example R.id.profile when the profile card is absent.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
