/*
 * Declares the injector for SubsFragment, built from a fragment instance by its Builder.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.categories.sub.SubsFragment;

public interface SubsFragmentSubcomponent extends AndroidInjector<SubsFragment> {
    public interface Builder extends AndroidInjector.Factory<SubsFragment> {
    }
}
