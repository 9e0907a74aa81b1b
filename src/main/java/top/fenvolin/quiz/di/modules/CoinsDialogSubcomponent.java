/*
 * Declares the dagger.android injector and its factory for a CoinsDialog instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.common.coins.CoinsDialog;

public interface CoinsDialogSubcomponent extends AndroidInjector<CoinsDialog> {
    public interface Builder extends AndroidInjector.Factory<CoinsDialog> {
    }
}
