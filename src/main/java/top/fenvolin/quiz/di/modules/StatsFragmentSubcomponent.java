/*
 * Declares the injector and its factory for a StatsFragment instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.stats.StatsFragment;

public interface StatsFragmentSubcomponent extends AndroidInjector<StatsFragment> {
    public interface Builder extends AndroidInjector.Factory<StatsFragment> {
    }
}
