/*
 * Builds HistoryViewModel objects for Dagger: get() constructs one from the QuestionsRepo
 * provider, then passes the new object and a PrefsStore from a second provider to
 * ProviderInjector.setProvider. newInstance alone covers only the first step, and create only
 * wraps the providers.
 */
package top.fenvolin.quiz.ui.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class HistoryPresenterFactory implements Factory<HistoryViewModel> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public HistoryPresenterFactory(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static HistoryPresenterFactory create(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new HistoryPresenterFactory(questionsRepoProvider, injectedPrefsStoreProvider);
  }

  public static HistoryViewModel newInstance(QuestionsRepo questionsRepo) {
    return new HistoryViewModel(questionsRepo);
  }

  @Override
  public HistoryViewModel get() {
    // Both providers are queried again on each call, and each call returns a new view model.
    HistoryViewModel instance = newInstance(questionsRepoProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
