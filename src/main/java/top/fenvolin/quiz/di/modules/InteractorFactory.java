/*
 * Supplies a GamesController by reading a PrefsStore, a ResourceHelper and a QuestionsRepo from
 * three providers on every get(). It passes all three to QuizDataModule.provideGamesController.
 * Nothing is read in the constructor, so each dependency is fetched only when a controller is
 * requested.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.GamesController;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Supplies GamesController from QuizDataModule.provideGamesController.
 */
public final class InteractorFactory implements Factory<GamesController> {
  private final QuizDataModule module;

  /**
   * Supplies the PrefsStore argument, despite being named like a config source.
   */
  private final Provider<PrefsStore> configProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Supplies the QuestionsRepo argument.
   */
  private final Provider<QuestionsRepo> quizRepositoryProvider;

  public InteractorFactory(QuizDataModule module, Provider<PrefsStore> configProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<QuestionsRepo> quizRepositoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  public static InteractorFactory create(QuizDataModule module,
      Provider<PrefsStore> configProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<QuestionsRepo> quizRepositoryProvider) {
    return new InteractorFactory(module, configProvider, resourceHelperProvider, quizRepositoryProvider);
  }

  /**
   * The order is PrefsStore, ResourceHelper, then QuestionsRepo, which must line up with the
   * module method's parameters. A null result throws a NullPointerException.
   */
  public static GamesController provideInstance(QuizDataModule module, PrefsStore prefsStore,
      ResourceHelper resourceHelper, QuestionsRepo questionsRepo) {
    return Preconditions.checkNotNullFromProvides(module.provideGamesController(prefsStore, resourceHelper, questionsRepo));
  }

  /**
   * Arguments are evaluated left to right, so the prefs, resource and repo providers are called in
   * that order. A failure stops the later ones from being called.
   */
  @Override
  public GamesController get() {
    return provideInstance(module, configProvider.get(), resourceHelperProvider.get(), quizRepositoryProvider.get());
  }
}
