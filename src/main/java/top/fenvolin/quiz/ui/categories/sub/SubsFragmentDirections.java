/*
 * Supplies the navigation actions that leave the subcategories screen: one carries a long category
 * argument in an ActionSubsFragmentToGameFragment object, the other is an argument-free
 * ActionOnlyNavDirections. The argument class keeps the category in a HashMap, copies it into a
 * fresh Bundle on each getArguments() call, and bases equality and hashing on the category and
 * action id.
 */
package top.fenvolin.quiz.ui.categories.sub;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import top.fenvolin.engeography.R;

public class SubsFragmentDirections {
  public static ActionSubsFragmentToGameFragment actionSubsFragmentToGameFragment(long category) {
    return new ActionSubsFragmentToGameFragment(category);
  }

  public static NavDirections actionToMoreAppsFragment() {
    return new ActionOnlyNavDirections(R.id.action_subsFragment_to_moreAppsFragment);
  }

  public static class ActionSubsFragmentToGameFragment implements NavDirections {
    /**
     * Holds the category as a boxed Long under the key "category"; the private constructor always
     * sets it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("category")) {
        long category = (long) arguments.get("category");
        __outBundle.putLong("category", category);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getCategory() {
      return (long) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionSubsFragmentToGameFragment that = (ActionSubsFragmentToGameFragment) object;
      // Key presence is checked before values, then the action id, so equal categories alone do
      // not make two objects equal.
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != that.getCategory()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Category 7 folds to 7, so result is 31 + 7 = 38 before the action id is added to 38 * 31 =
      // 1178.
      result = 31 * result + (int)(getCategory() ^ (getCategory() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubsFragmentToGameFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }

    private ActionSubsFragmentToGameFragment(long category) {
      arguments.put("category", category);
    }

    @Override
    public int getActionId() {
      return R.id.action_subsFragment_to_gameFragment;
    }
  }
}
