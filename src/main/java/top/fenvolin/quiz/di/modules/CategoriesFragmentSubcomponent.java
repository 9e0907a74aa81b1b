/*
 * Declares the injector for CategoriesFragment; its Builder creates that injector from a given
 * fragment instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.categories.CategoriesFragment;

public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
    public interface Builder extends AndroidInjector.Factory<CategoriesFragment> {
    }
}
