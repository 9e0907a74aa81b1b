/*
 * Declares the injector for PremiumFragment together with the factory that creates it.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.premium.PremiumFragment;

public interface PremiumFragmentSubcomponent extends AndroidInjector<PremiumFragment> {
    public interface Builder extends AndroidInjector.Factory<PremiumFragment> {
    }
}
