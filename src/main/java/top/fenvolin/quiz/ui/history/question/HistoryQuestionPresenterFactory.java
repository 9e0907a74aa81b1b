package top.fenvolin.quiz.ui.history.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Builds a HistoryQuestionViewModel from the question and category repos and an analytics logger,
 * then injects a PrefsStore.
 */
public final class HistoryQuestionPresenterFactory implements Factory<HistoryQuestionViewModel> {
  private final Provider<QuestionsRepo> repoProvider;

  private final Provider<CategoriesRepo> dataRepoProvider;

  /**
   * Despite the field name, this supplies an AnalyticsLogger, the third constructor argument.
   */
  private final Provider<AnalyticsLogger> settingsProvider;

  private final Provider<PrefsStore> membersInjector;

  public HistoryQuestionPresenterFactory(Provider<QuestionsRepo> repoProvider,
      Provider<CategoriesRepo> dataRepoProvider, Provider<AnalyticsLogger> settingsProvider,
      Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.settingsProvider = settingsProvider;
    this.membersInjector = membersInjector;
  }

  public static HistoryQuestionPresenterFactory create(Provider<QuestionsRepo> repoProvider,
      Provider<CategoriesRepo> dataRepoProvider, Provider<AnalyticsLogger> settingsProvider,
      Provider<PrefsStore> membersInjector) {
    return new HistoryQuestionPresenterFactory(repoProvider, dataRepoProvider, settingsProvider, membersInjector);
  }

  public static HistoryQuestionViewModel newInstance(QuestionsRepo questionsRepo,
      CategoriesRepo categoriesRepo, AnalyticsLogger settings) {
    return new HistoryQuestionViewModel(questionsRepo, categoriesRepo, settings);
  }

  @Override
  public HistoryQuestionViewModel get() {
    // Order must match the constructor: questions repo, categories repo, logger.
    HistoryQuestionViewModel instance = newInstance(repoProvider.get(), dataRepoProvider.get(), settingsProvider.get());
    // The PrefsStore is set only after construction, so the constructor cannot rely on it.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
