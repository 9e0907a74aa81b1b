/*
 * Declares the injector for MoreAppsFragment; its Builder creates it from the fragment instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.moreapps.MoreAppsFragment;

public interface MoreAppsFragmentSubcomponent extends AndroidInjector<MoreAppsFragment> {
    public interface Builder extends AndroidInjector.Factory<MoreAppsFragment> {
    }
}
