/*
 * Supplies the navigation actions that leave the categories screen: static methods return
 * NavDirections objects carrying an action id and, for two of the three actions, a long category
 * argument. Each argument-carrying class stores the category in a HashMap under the key
 * "category", copies it into a new Bundle on getArguments(), and defines value equality over the
 * argument and the action id.
 */
package top.fenvolin.quiz.ui.categories;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import top.fenvolin.engeography.R;

public class CategoriesFragmentDirections {
  public static ActionToSubsFragment actionToSubsFragment(long category) {
    return new ActionToSubsFragment(category);
  }

  /**
   * Carries no arguments, so ActionOnlyNavDirections with just the action id is enough.
   */
  public static NavDirections actionToMoreAppsFragment() {
    return new ActionOnlyNavDirections(R.id.action_categoriesFragment_to_moreAppsFragment);
  }

  public static ActionToGameFragment actionToGameFragment(long category) {
    return new ActionToGameFragment(category);
  }

  public static class ActionToSubsFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the category is stored as a Long and unboxed on
     * read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The private constructor always puts this key, so for objects of this class the branch is
      // always taken and the Bundle holds one long.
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
      ActionToSubsFragment that = (ActionToSubsFragment) object;
      // Key presence is compared before the values, so an object holding a category and one
      // without are unequal.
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
      // Folds the 64-bit category into an int by XOR of its two halves; for category 5 this gives
      // 5, result becomes 31 + 5 = 36, and the action id is then added to 36 * 31 = 1116.
      result = 31 * result + (int)(getCategory() ^ (getCategory() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoriesFragmentToSubsFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }

    /**
     * Private, so instances come only from actionToSubsFragment(), which guarantees the category
     * key is set.
     */
    private ActionToSubsFragment(long category) {
      arguments.put("category", category);
    }

    @Override
    public int getActionId() {
      return R.id.action_categoriesFragment_to_subsFragment;
    }
  }

  /**
   * Same shape as ActionToSubsFragment, differing only in the action id it returns and its
   * toString label; equal categories in the two classes still compare unequal because equals
   * checks the class.
   */
  public static class ActionToGameFragment implements NavDirections {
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
      ActionToGameFragment that = (ActionToGameFragment) object;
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
      result = 31 * result + (int)(getCategory() ^ (getCategory() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoriesFragmentToGameFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }

    private ActionToGameFragment(long category) {
      arguments.put("category", category);
    }

    @Override
    public int getActionId() {
      return R.id.action_categoriesFragment_to_gameFragment;
    }
  }
}
