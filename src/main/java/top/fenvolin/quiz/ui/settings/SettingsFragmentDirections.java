/*
 * Gives the single navigation action from settings to splash as NavDirections without arguments.
 */
package top.fenvolin.quiz.ui.settings;

import top.fenvolin.engeography.R;

public class SettingsFragmentDirections {
    public static androidx.navigation.NavDirections toSplashFragment() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsFragment_to_splashFragment);
    }
}
