/*
 * Declares the injector and its factory for a LivesDialog instance.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.common.lives.LivesDialog;

public interface LivesViewSubcomponent extends AndroidInjector<LivesDialog> {
    public interface Builder extends AndroidInjector.Factory<LivesDialog> {
    }
}
