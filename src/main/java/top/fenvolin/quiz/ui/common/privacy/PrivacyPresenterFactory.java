package top.fenvolin.quiz.ui.common.privacy;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a PrivacyViewModel from a ResourceHelper and injects a PrefsStore after construction.
 */
public final class PrivacyPresenterFactory implements Factory<PrivacyViewModel> {
  private final Provider<ResourceHelper> repoProvider;

  private final Provider<PrefsStore> membersInjector;

  public PrivacyPresenterFactory(Provider<ResourceHelper> repoProvider,
      Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.membersInjector = membersInjector;
  }

  public static PrivacyPresenterFactory create(Provider<ResourceHelper> repoProvider,
      Provider<PrefsStore> membersInjector) {
    return new PrivacyPresenterFactory(repoProvider, membersInjector);
  }

  public static PrivacyViewModel newInstance(ResourceHelper resourceProvider) {
    return new PrivacyViewModel(resourceProvider);
  }

  @Override
  public PrivacyViewModel get() {
    PrivacyViewModel instance = newInstance(repoProvider.get());
    // Runs after the constructor, so the constructor sees no PrefsStore yet.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
