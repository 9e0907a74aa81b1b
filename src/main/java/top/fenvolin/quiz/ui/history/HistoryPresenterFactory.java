package top.fenvolin.quiz.ui.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Builds a HistoryViewModel from the questions repo and then injects a PrefsStore.
 */
public final class HistoryPresenterFactory implements Factory<HistoryViewModel> {
  private final Provider<QuestionsRepo> repoProvider;

  private final Provider<PrefsStore> membersInjector;

  public HistoryPresenterFactory(Provider<QuestionsRepo> repoProvider,
      Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.membersInjector = membersInjector;
  }

  public static HistoryPresenterFactory create(Provider<QuestionsRepo> repoProvider,
      Provider<PrefsStore> membersInjector) {
    return new HistoryPresenterFactory(repoProvider, membersInjector);
  }

  public static HistoryViewModel newInstance(QuestionsRepo questionsRepo) {
    return new HistoryViewModel(questionsRepo);
  }

  @Override
  public HistoryViewModel get() {
    HistoryViewModel instance = newInstance(repoProvider.get());
    // Runs after the constructor, so the constructor sees no PrefsStore yet.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
