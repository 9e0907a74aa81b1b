/*
 * Declares the injector for FactsFragment and the factory interface that builds it.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.facts.FactsFragment;

public interface FactsFragmentSubcomponent extends AndroidInjector<FactsFragment> {
    public interface Builder extends AndroidInjector.Factory<FactsFragment> {
    }
}
