package top.fenvolin.quiz.ui.common.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a TermsViewModel from a ResourceHelper and injects a PrefsStore after construction.
 */
public final class TermsPresenterFactory implements Factory<TermsViewModel> {
  private final Provider<ResourceHelper> repoProvider;

  private final Provider<PrefsStore> membersInjector;

  public TermsPresenterFactory(Provider<ResourceHelper> repoProvider,
      Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.membersInjector = membersInjector;
  }

  public static TermsPresenterFactory create(Provider<ResourceHelper> repoProvider,
      Provider<PrefsStore> membersInjector) {
    return new TermsPresenterFactory(repoProvider, membersInjector);
  }

  public static TermsViewModel newInstance(ResourceHelper resourceProvider) {
    return new TermsViewModel(resourceProvider);
  }

  @Override
  public TermsViewModel get() {
    TermsViewModel instance = newInstance(repoProvider.get());
    // Runs after the constructor, so the constructor sees no PrefsStore yet.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
