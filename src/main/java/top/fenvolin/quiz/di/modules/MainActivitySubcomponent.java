package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.MainActivity;

/**
 * Injector for MainActivity, with a Builder used to create it.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Builder only narrows AndroidInjector.Factory to MainActivity and declares nothing of its
     * own.
     */
    public interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
