/*
 * Declares the injector for SettingsFragment; its Builder creates one for a given fragment.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    public interface Builder extends AndroidInjector.Factory<SettingsFragment> {
    }
}
