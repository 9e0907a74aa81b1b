/*
 * Declares the injector that dagger.android uses to inject an AboutFragment instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.about.AboutFragment;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    public interface Builder extends AndroidInjector.Factory<AboutFragment> {
    }
}
