package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragment;

/**
 * Declares the dagger.android injector and factory for a HistoryQuestionFragment instance.
 */
public interface HistoryQuestionFragmentSubcomponent extends AndroidInjector<HistoryQuestionFragment> {
    public interface Builder extends AndroidInjector.Factory<HistoryQuestionFragment> {
    }
}
