/*
 * Declares the dagger.android injector for GameFragment, with a matching factory interface.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.game.GameFragment;

public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {
    public interface Builder extends AndroidInjector.Factory<GameFragment> {
    }
}
