/*
 * Combines two lazily read dependencies, a Context and a QuestionsRepo, into one module call on
 * each request. Construction only stores the module and the two providers, so neither dependency
 * is resolved before get().
 */
package top.fenvolin.quiz.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;

/**
 * Supplies the AnalyticsLogger through the module method provideAnalyticsLogger, which needs
 * both a Context and the QuestionsRepo.
 */
public final class SessionProviderFactory implements Factory<AnalyticsLogger> {
  private final QuestionsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider supplies the QuestionsRepo argument.
   */
  private final Provider<QuestionsRepo> sessionRepositoryProvider;

  public SessionProviderFactory(QuestionsModule module, Provider<Context> contextProvider,
      Provider<QuestionsRepo> sessionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SessionProviderFactory create(QuestionsModule module,
      Provider<Context> contextProvider, Provider<QuestionsRepo> sessionRepositoryProvider) {
    return new SessionProviderFactory(module, contextProvider, sessionRepositoryProvider);
  }

  /**
   * Context comes first and the repo second, matching provideAnalyticsLogger's parameters. A null
   * result makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static AnalyticsLogger provideInstance(QuestionsModule module, Context context,
      QuestionsRepo questionsRepo) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsLogger(context, questionsRepo));
  }

  /**
   * The Context provider is asked before the repo provider. If it throws, the repo is never
   * fetched.
   */
  @Override
  public AnalyticsLogger get() {
    return provideInstance(module, contextProvider.get(), sessionRepositoryProvider.get());
  }
}
