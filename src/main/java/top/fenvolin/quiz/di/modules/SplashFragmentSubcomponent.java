/*
 * Declares the dagger.android injector for SplashFragment and the factory that creates it.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.splash.SplashFragment;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    public interface Builder extends AndroidInjector.Factory<SplashFragment> {
    }
}
