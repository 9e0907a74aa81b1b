/*
 * Returns NavDirections for one argument-free navigation action, built from its resource id as an
 * ActionOnlyNavDirections.
 */
package top.fenvolin.quiz.ui.game;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.engeography.R;

public class GameFragmentDirections {
  public static NavDirections actionGameFragmentToMoreAppsFragment() {
    return new ActionOnlyNavDirections(R.id.action_gameFragment_to_moreAppsFragment);
  }
}
