/*
 * Produces StatsViewModel instances for Dagger, despite the class name. get builds one from a
 * CategoriesRepo and a QuestionsRepo through newInstance, then passes it with a PrefsStore to
 * ProviderInjector.setProvider before returning it. The three providers are stored at construction
 * and queried once per get call.
 */
package top.fenvolin.quiz.ui.stats;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class StatsFragmentFactory implements dagger.internal.Factory<StatsViewModel> {
  /**
   * Despite its name, supplies the CategoriesRepo given as the first constructor argument.
   */
  private final javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider;

  private final javax.inject.Provider<QuestionsRepo> quizRepositoryProvider;

  /**
   * Despite its name, supplies the PrefsStore used only for setProvider, not a Context.
   */
  private final javax.inject.Provider<PrefsStore> contextProvider;

  public StatsFragmentFactory(javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider,
      javax.inject.Provider<QuestionsRepo> quizRepositoryProvider,
      javax.inject.Provider<PrefsStore> contextProvider) {
    this.scoreRepositoryProvider = scoreRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatsViewModel get() {
    // The repositories go in constructor order, categories first and questions second.
    StatsViewModel instance = newInstance(scoreRepositoryProvider.get(), quizRepositoryProvider.get());
    ProviderInjector.setProvider(instance, contextProvider.get());

    return instance;
  }

  public static StatsFragmentFactory create(javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider,
      javax.inject.Provider<QuestionsRepo> quizRepositoryProvider,
      javax.inject.Provider<PrefsStore> contextProvider) {
    return new StatsFragmentFactory(scoreRepositoryProvider, quizRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model without the setProvider call that get performs afterwards.
   */
  public static StatsViewModel newInstance(CategoriesRepo scoreRepository,
      QuestionsRepo quizRepository) {
    return new StatsViewModel(scoreRepository, quizRepository);
  }
}
