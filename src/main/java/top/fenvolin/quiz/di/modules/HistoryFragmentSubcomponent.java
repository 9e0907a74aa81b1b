package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.history.HistoryFragment;

/**
 * Declares the injector for HistoryFragment; its Builder creates one per fragment instance.
 */
public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    public interface Builder extends AndroidInjector.Factory<HistoryFragment> {
    }
}
