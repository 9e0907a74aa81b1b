/*
 * Builds the directions for leaving the menu screen with AndroidX Navigation. Each of the seven
 * static methods wraps one fixed action id in an ActionOnlyNavDirections, which carries no
 * arguments. The class keeps no state, so its methods can be called in any order and any number of
 * times.
 */
package top.fenvolin.quiz.ui.menu;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.engeography.R;

public class MenuFragmentDirections {
  /**
   * Every call returns a new directions object, and the destination is set by the action id alone.
   */
  public static NavDirections toStatsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_statsFragment);
  }

  public static NavDirections toPremiumFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_premiumFragment);
  }

  public static NavDirections toCategoriesFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_categoriesFragment);
  }

  public static NavDirections toHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_historyFragment);
  }

  public static NavDirections toAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_aboutFragment);
  }

  public static NavDirections toSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
  }

  public static NavDirections toFactsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_factsFragment);
  }
}
