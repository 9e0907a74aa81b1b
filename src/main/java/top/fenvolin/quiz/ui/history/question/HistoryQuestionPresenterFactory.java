/*
 * Builds HistoryQuestionViewModel objects for Dagger. get() asks three providers for a
 * QuestionsRepo, a CategoriesRepo and an AnalyticsLogger, in that order, and builds the view model
 * with them. It then hands the result, with a PrefsStore from a fourth provider, to
 * ProviderInjector.setProvider. The factory keeps only its providers, so one factory can serve any
 * number of get() calls.
 */
package top.fenvolin.quiz.ui.history.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class HistoryQuestionPresenterFactory implements Factory<HistoryQuestionViewModel> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Used only after construction; the view model's constructor never sees this PrefsStore.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public HistoryQuestionPresenterFactory(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static HistoryQuestionPresenterFactory create(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new HistoryQuestionPresenterFactory(questionsRepoProvider, categoriesRepoProvider, analyticsLoggerProvider, injectedPrefsStoreProvider);
  }

  /**
   * Takes ready values instead of providers and skips ProviderInjector.setProvider, so a view
   * model from here lacks the step that get() adds.
   */
  public static HistoryQuestionViewModel newInstance(QuestionsRepo questionsRepo,
      CategoriesRepo categoriesRepo, AnalyticsLogger analyticsLogger) {
    return new HistoryQuestionViewModel(questionsRepo, categoriesRepo, analyticsLogger);
  }

  @Override
  public HistoryQuestionViewModel get() {
    HistoryQuestionViewModel instance = newInstance(questionsRepoProvider.get(), categoriesRepoProvider.get(), analyticsLoggerProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
