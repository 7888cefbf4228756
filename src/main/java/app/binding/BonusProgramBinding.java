/*
 * Holds typed references to the views of the bonus-program screen, whose root is a RelativeLayout.
 * Only bind() is offered, so the caller must already have the inflated view tree and pass its
 * root. bind() looks up fifteen children by id in a fixed order and feeds them to the private
 * constructor, which stores them in public final fields that stay fixed for the life of the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obterel.android.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class BonusProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bonusLevelList;

  @NonNull
  public final FragmentContainerView contentView;

  @NonNull
  public final ImageView firstRuleIcon;

  @NonNull
  public final TextView firstRuleText;

  @NonNull
  public final ImageView secondRuleIcon;

  @NonNull
  public final TextView secondRuleText;

  @NonNull
  public final TextView statusBonusLevel;

  @NonNull
  public final ImageView thirdRuleIcon;

  @NonNull
  public final TextView thirdRuleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBonusProgram;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView intervalSum;

  @NonNull
  public final TextView percentBonusLevel;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  /**
   * Parameters arrive in the order of bind()'s lookups, which run alphabetically by id name, not
   * in field order. tvFirstRule, tvSecondRule and tvThirdRule are stored as firstRuleText,
   * secondRuleText and thirdRuleText. Most parameters are TextViews, so swapping two arguments
   * still compiles and binds the wrong view. Any added view must take the same position here and
   * in the call in bind().
   */
  private BonusProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bonusLevelList, @NonNull FragmentContainerView contentView,
      @NonNull ImageView firstRuleIcon, @NonNull TextView intervalSum,
      @NonNull TextView percentBonusLevel, @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull ImageView secondRuleIcon, @NonNull TextView statusBonusLevel,
      @NonNull ImageView thirdRuleIcon, @NonNull TextView title,
      @NonNull TextView titleBonusProgram, @NonNull GoulashToolbar toolbar,
      @NonNull TextView tvFirstRule, @NonNull TextView tvSecondRule,
      @NonNull TextView tvThirdRule) {
    this.rootView = rootView;
    this.bonusLevelList = bonusLevelList;
    this.contentView = contentView;
    this.firstRuleIcon = firstRuleIcon;
    this.firstRuleText = tvFirstRule;
    this.secondRuleIcon = secondRuleIcon;
    this.secondRuleText = tvSecondRule;
    this.statusBonusLevel = statusBonusLevel;
    this.thirdRuleIcon = thirdRuleIcon;
    this.thirdRuleText = tvThirdRule;
    this.title = title;
    this.titleBonusProgram = titleBonusProgram;
    this.toolbar = toolbar;
    this.intervalSum = intervalSum;
    this.percentBonusLevel = percentBonusLevel;
    this.regPersonalCheckText = regPersonalCheckText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusProgramBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // Every break jumps past the return to the code after this block, with id left at the lookup
    // that failed. For example, if toolbar is absent, id is R.id.toolbar and the three tv_*_rule
    // lookups never run.
    missingId: {
      id = R.id.bonus_level_list;
      RecyclerView bonusLevelList = ViewBindings.findChildViewById(rootView, id);
      if (bonusLevelList == null) {
        break missingId;
      }

      id = R.id.content_view;
      FragmentContainerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.first_rule_icon;
      ImageView firstRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRuleIcon == null) {
        break missingId;
      }

      id = R.id.interval_sum;
      TextView intervalSum = ViewBindings.findChildViewById(rootView, id);
      if (intervalSum == null) {
        break missingId;
      }

      id = R.id.percent_bonus_level;
      TextView percentBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (percentBonusLevel == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.second_rule_icon;
      ImageView secondRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRuleIcon == null) {
        break missingId;
      }

      id = R.id.status_bonus_level;
      TextView statusBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (statusBonusLevel == null) {
        break missingId;
      }

      id = R.id.third_rule_icon;
      ImageView thirdRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bonus_program;
      TextView titleBonusProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleBonusProgram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findChildViewById takes its type from the assignment. If the view with this id
      // is not a GoulashToolbar, the implicit cast throws ClassCastException rather than the
      // missing-view error.
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_first_rule;
      TextView firstRuleText = ViewBindings.findChildViewById(rootView, id);
      if (firstRuleText == null) {
        break missingId;
      }

      id = R.id.tv_second_rule;
      TextView secondRuleText = ViewBindings.findChildViewById(rootView, id);
      if (secondRuleText == null) {
        break missingId;
      }

      id = R.id.tv_third_rule;
      TextView thirdRuleText = ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded. The
      // arguments follow the lookup order above.
      return new BonusProgramBinding((RelativeLayout) rootView, bonusLevelList, contentView,
          firstRuleIcon, intervalSum, percentBonusLevel, regPersonalCheckText, secondRuleIcon,
          statusBonusLevel, thirdRuleIcon, title, titleBonusProgram, toolbar, firstRuleText,
          secondRuleText, thirdRuleText);
    }
    // getResourceName gives the full package:type/entry name, so the message pins down the exact
    // id, for example one ending in id/toolbar. The local String can share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
