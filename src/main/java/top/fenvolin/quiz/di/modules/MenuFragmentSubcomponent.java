/*
 * Declares the dagger.android injector for MenuFragment and its factory.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.menu.MenuFragment;

public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    public interface Builder extends AndroidInjector.Factory<MenuFragment> {
    }
}
