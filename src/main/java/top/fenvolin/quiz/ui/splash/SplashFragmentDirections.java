/*
 * Supplies the one navigation action out of the splash screen, to the menu, as NavDirections
 * carrying no arguments.
 */
package top.fenvolin.quiz.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.engeography.R;

public class SplashFragmentDirections {
  public static NavDirections toMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_menuFragment);
  }
}
