/*
 * Builds and holds the app's dependency graph. A root component is created from an Application and
 * keeps providers for preferences, the object store, Gson, OkHttp, two Retrofit instances and the
 * repositories. Its eighteen view-model providers are gathered into one map behind a single cached
 * ViewModelFactory. Injection happens in a fixed order: build the root, then inject the
 * application, which receives a dispatching injector that knows only MainActivity. Each injected
 * MainActivity gets its own subcomponent, whose injector maps the activity and seventeen fragment
 * and dialog classes to small subcomponents. Each of those sets the same four base fields from the
 * root's cached objects.
 */
package top.fenvolin.quiz.di.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import top.fenvolin.quiz.App;
import top.fenvolin.quiz.App_MembersInjector;
import top.fenvolin.quiz.base.activity.BaseActivity_MembersInjector;
import top.fenvolin.quiz.base.fragment.BaseDialog_MembersInjector;
import top.fenvolin.quiz.base.fragment.BaseFragment_MembersInjector;
import top.fenvolin.quiz.base.view_model.ViewModelFactory;
import top.fenvolin.quiz.base.view_model.ViewModelFactoryProvider;
import top.fenvolin.quiz.data.converters.BooleanSerializer;
import top.fenvolin.quiz.data.converters.ConverterFactory;
import top.fenvolin.quiz.data.converters.DateSerializer;
import top.fenvolin.quiz.data.converters.ModelTypeConverter;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.data.repos.AdsRepoImpl;
import top.fenvolin.quiz.data.repos.AdsRepoImpl_Factory;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.CategoriesRepoImpl;
import top.fenvolin.quiz.data.repos.CategoriesRepoImpl_Factory;
import top.fenvolin.quiz.data.repos.FactRepo;
import top.fenvolin.quiz.data.repos.FactsRepoImpl;
import top.fenvolin.quiz.data.repos.FactsRepoImpl_Factory;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepoImpl;
import top.fenvolin.quiz.data.repos.QuestionsRepoImpl_Factory;
import top.fenvolin.quiz.data.repos.SyncListRepo;
import top.fenvolin.quiz.data.repos.SyncListRepoImpl;
import top.fenvolin.quiz.data.repos.SyncListRepoImpl_Factory;
import top.fenvolin.quiz.di.modules.AboutFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.AltRetrofitFactory;
import top.fenvolin.quiz.di.modules.AppStateModule;
import top.fenvolin.quiz.di.modules.CacheProviderFactory;
import top.fenvolin.quiz.di.modules.CategoriesFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.CoinsDialogSubcomponent;
import top.fenvolin.quiz.di.modules.ConfigApiFactory;
import top.fenvolin.quiz.di.modules.ContextModule;
import top.fenvolin.quiz.di.modules.DateTypeConverterFactory;
import top.fenvolin.quiz.di.modules.FactsFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.GameFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.GsonFactory;
import top.fenvolin.quiz.di.modules.HistoryFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.HistoryQuestionFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.HttpClientFactory;
import top.fenvolin.quiz.di.modules.InteractorFactory;
import top.fenvolin.quiz.di.modules.JsonConverterFactory;
import top.fenvolin.quiz.di.modules.ListTypeConverterFactory;
import top.fenvolin.quiz.di.modules.LivesViewSubcomponent;
import top.fenvolin.quiz.di.modules.LoggingInterceptorFactory;
import top.fenvolin.quiz.di.modules.MainActivitySubcomponent;
import top.fenvolin.quiz.di.modules.MenuFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.MoreAppsFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.NetworkModule;
import top.fenvolin.quiz.di.modules.NetworkProviderFactory;
import top.fenvolin.quiz.di.modules.PremiumFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.PreferencesModule;
import top.fenvolin.quiz.di.modules.PreferencesProviderFactory;
import top.fenvolin.quiz.di.modules.PrivacyDialogSubcomponent;
import top.fenvolin.quiz.di.modules.QuestionsModule;
import top.fenvolin.quiz.di.modules.QuizApiFactory;
import top.fenvolin.quiz.di.modules.QuizDataModule;
import top.fenvolin.quiz.di.modules.RetrofitBuilderFactory;
import top.fenvolin.quiz.di.modules.RetrofitFactory;
import top.fenvolin.quiz.di.modules.RoomDatabaseFactory;
import top.fenvolin.quiz.di.modules.SessionProviderFactory;
import top.fenvolin.quiz.di.modules.SettingsFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.SplashFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.StatsFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.SubsFragmentSubcomponent;
import top.fenvolin.quiz.di.modules.TermsDialogSubcomponent;
import top.fenvolin.quiz.di.modules.WordsDbModule;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.BillingControllerImpl;
import top.fenvolin.quiz.di.providers.BillingControllerImplFactory;
import top.fenvolin.quiz.di.providers.BillingManager;
import top.fenvolin.quiz.di.providers.BoxStoreProvider;
import top.fenvolin.quiz.di.providers.GamesController;
import top.fenvolin.quiz.di.providers.InAppUpdater;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.MainThreadToasterFactory;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;
import top.fenvolin.quiz.di.providers.ResourceHelperFactory;
import top.fenvolin.quiz.di.providers.ResourceHolder;
import top.fenvolin.quiz.di.providers.ResourceHolderFactory;
import top.fenvolin.quiz.di.providers.RewardedAdManager;
import top.fenvolin.quiz.di.providers.RewardedAdManagerFactory;
import top.fenvolin.quiz.di.providers.SharedPrefsStore;
import top.fenvolin.quiz.di.providers.SharedPrefsStoreFactory;
import top.fenvolin.quiz.network.ApiService;
import top.fenvolin.quiz.network.TumblrApiService;
import top.fenvolin.quiz.ui.MainActivity;
import top.fenvolin.quiz.ui.MainViewModel;
import top.fenvolin.quiz.ui.HomeFragmentFactory;
import top.fenvolin.quiz.ui.about.AboutFragment;
import top.fenvolin.quiz.ui.about.AboutFragmentFactory;
import top.fenvolin.quiz.ui.about.AboutViewModel;
import top.fenvolin.quiz.ui.categories.CategoriesFragment;
import top.fenvolin.quiz.ui.categories.CategoriesFragmentFactory;
import top.fenvolin.quiz.ui.categories.CategoriesViewModel;
import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel;
import top.fenvolin.quiz.ui.categories.sub.SubsFragment;
import top.fenvolin.quiz.ui.categories.sub.SubsFragmentFactory;
import top.fenvolin.quiz.ui.common.coins.CoinsDialog;
import top.fenvolin.quiz.ui.common.coins.CoinsPresenterFactory;
import top.fenvolin.quiz.ui.common.coins.CoinsViewModel;
import top.fenvolin.quiz.ui.common.lives.LivesDialog;
import top.fenvolin.quiz.ui.common.lives.LivesPresenterFactory;
import top.fenvolin.quiz.ui.common.lives.LivesViewModel;
import top.fenvolin.quiz.ui.common.privacy.PrivacyDialog;
import top.fenvolin.quiz.ui.common.privacy.PrivacyPresenterFactory;
import top.fenvolin.quiz.ui.common.privacy.PrivacyViewModel;
import top.fenvolin.quiz.ui.common.terms.TermsDialog;
import top.fenvolin.quiz.ui.common.terms.TermsPresenterFactory;
import top.fenvolin.quiz.ui.common.terms.TermsViewModel;
import top.fenvolin.quiz.ui.facts.FactsFragment;
import top.fenvolin.quiz.ui.facts.FactsPresenterFactory;
import top.fenvolin.quiz.ui.facts.FactsViewModel;
import top.fenvolin.quiz.ui.game.GameFragment;
import top.fenvolin.quiz.ui.game.GamePresenterFactory;
import top.fenvolin.quiz.ui.game.GameViewModel;
import top.fenvolin.quiz.ui.history.HistoryFragment;
import top.fenvolin.quiz.ui.history.HistoryPresenterFactory;
import top.fenvolin.quiz.ui.history.HistoryViewModel;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragment;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionPresenterFactory;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;
import top.fenvolin.quiz.ui.menu.MenuFragment;
import top.fenvolin.quiz.ui.menu.MenuViewModel;
import top.fenvolin.quiz.ui.menu.MenuViewModelFactory;
import top.fenvolin.quiz.ui.moreapps.MoreAppsFragment;
import top.fenvolin.quiz.ui.moreapps.MoreAppsFragmentFactory;
import top.fenvolin.quiz.ui.moreapps.MoreAppsViewModel;
import top.fenvolin.quiz.ui.premium.PremiumFragment;
import top.fenvolin.quiz.ui.premium.PremiumFragmentFactory;
import top.fenvolin.quiz.ui.premium.PremiumViewModel;
import top.fenvolin.quiz.ui.settings.SettingsFragment;
import top.fenvolin.quiz.ui.settings.SettingsViewModel;
import top.fenvolin.quiz.ui.settings.SettingsViewModelFactory;
import top.fenvolin.quiz.ui.splash.SplashFragment;
import top.fenvolin.quiz.ui.splash.SplashViewModel;
import top.fenvolin.quiz.ui.splash.SplashViewModelFactory;
import top.fenvolin.quiz.ui.stats.StatsFragment;
import top.fenvolin.quiz.ui.stats.StatsFragmentFactory;
import top.fenvolin.quiz.ui.stats.StatsViewModel;

/**
 * Class that take all the dependencies as parameters,
 * and each one requires their own dependencies,
 * which then recursively require their own dependencies too.
 */
public final class DaggerAppComponent {

  /**
   * Each call returns a fresh, empty builder, so separate callers never share builder state; the
   * Application must be set on it before build() is called.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the only required input, the Application. On build() it creates new module objects
   * alongside it, so each built component owns its own graph and its own cached singletons.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it before any provider is
     * constructed.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected at once with NullPointerException, so the error shows up
      // where the value was passed and not later inside initialize().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called,
      // before any module or provider exists.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() makes new module instances and a new AppComponentImpl. Building twice
      // therefore yields two independent graphs, each with its own cached preference store, HTTP
      // client and view-model factory.
      return new AppComponentImpl(new WordsDbModule(), new NetworkModule(), new PreferencesModule(), new AppStateModule(), new QuestionsModule(), new QuizDataModule(), new ContextModule(), application);
    }
  }

  /**
   * Returned by the root's MainActivity entry in its injector map. Each create() builds a
   * brand-new activity subcomponent bound to the same root, so every injected MainActivity
   * instance gets its own set of fragment and dialog builder providers.
   */
  private static final class MainActivitySubcomponentBuilderImpl implements MainActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity mainActivity) {
      // A null activity fails here with NullPointerException instead of producing a subcomponent.
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(appComponentImpl, mainActivity);
    }
  }

  /**
   * Creates menu fragment subcomponents. It carries both the root, for the cached factory, toaster
   * and resource holder, and the activity subcomponent, for the injector map that nested screens
   * use.
   */
  private static final class MenuFragmentSubcomponentBuilderImpl implements MenuFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MenuFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MenuFragmentSubcomponent create(MenuFragment menuFragment) {
      // Null fragments are rejected with NullPointerException; otherwise every create() call
      // returns a new subcomponent that holds only the two parent references.
      Preconditions.checkNotNull(menuFragment);
      return new MenuFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, menuFragment);
    }
  }

  /**
   * Builder for game fragment subcomponents, obtained from the activity subcomponent's
   * gameFragmentBuilderProvider. Like the other screen builders, it keeps the root and the
   * activity subcomponent and passes both to every subcomponent it creates.
   */
  private static final class GameFragmentSubcomponentBuilderImpl implements GameFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GameFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public GameFragmentSubcomponent create(GameFragment gameFragment) {
      // The null check runs before construction, so a null game fragment never reaches
      // GameFragmentSubcomponentImpl.
      Preconditions.checkNotNull(gameFragment);
      return new GameFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, gameFragment);
    }
  }

  /**
   * Builder for settings fragment subcomponents; each create() wires a new subcomponent to the
   * same root and activity subcomponent that this builder was made with.
   */
  private static final class SettingsFragmentSubcomponentBuilderImpl implements SettingsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment settingsFragment) {
      // Throws NullPointerException for a null settings fragment before any subcomponent is built.
      Preconditions.checkNotNull(settingsFragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, settingsFragment);
    }
  }

  /**
   * Builder for history fragment subcomponents. The activity subcomponent it keeps is what later
   * supplies the fragment's own dispatching injector.
   */
  private static final class HistoryFragmentSubcomponentBuilderImpl implements HistoryFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HistoryFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public HistoryFragmentSubcomponent create(HistoryFragment historyFragment) {
      Preconditions.checkNotNull(historyFragment);
      return new HistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, historyFragment);
    }
  }

  /**
   * Builder for history question fragment subcomponents. Every builder of this kind is created on
   * demand by the activity subcomponent's provider, so it is never reused across activities.
   */
  private static final class HistoryQuestionFragmentSubcomponentBuilderImpl implements HistoryQuestionFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HistoryQuestionFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public HistoryQuestionFragmentSubcomponent create(HistoryQuestionFragment historyQuestionFragment) {
      Preconditions.checkNotNull(historyQuestionFragment);
      return new HistoryQuestionFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, historyQuestionFragment);
    }
  }

  /**
   * Builder for the subcomponent that injects LivesDialog. The dialog is registered under its own
   * class in the activity's injector map, so the subcomponent type name and the dialog type name
   * differ.
   */
  private static final class LivesViewSubcomponentBuilderImpl implements LivesViewSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LivesViewSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public LivesViewSubcomponent create(LivesDialog livesDialog) {
      // Rejects a null dialog with NullPointerException, as the fragment builders do.
      Preconditions.checkNotNull(livesDialog);
      return new LivesViewSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, livesDialog);
    }
  }

  /**
   * Builder for categories fragment subcomponents; it holds no state beyond the two parent
   * references, so calling create() repeatedly is cheap.
   */
  private static final class CategoriesFragmentSubcomponentBuilderImpl implements CategoriesFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CategoriesFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public CategoriesFragmentSubcomponent create(CategoriesFragment categoriesFragment) {
      Preconditions.checkNotNull(categoriesFragment);
      return new CategoriesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, categoriesFragment);
    }
  }

  /**
   * Builder for about fragment subcomponents, handed out by aboutFragmentBuilderProvider in the
   * activity subcomponent.
   */
  private static final class AboutFragmentSubcomponentBuilderImpl implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AboutFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment aboutFragment) {
      Preconditions.checkNotNull(aboutFragment);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, aboutFragment);
    }
  }

  /**
   * Builder for more-apps fragment subcomponents; the subcomponents it creates reach the shared
   * ViewModelFactory through the root reference.
   */
  private static final class MoreAppsFragmentSubcomponentBuilderImpl implements MoreAppsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MoreAppsFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MoreAppsFragmentSubcomponent create(MoreAppsFragment moreAppsFragment) {
      Preconditions.checkNotNull(moreAppsFragment);
      return new MoreAppsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, moreAppsFragment);
    }
  }

  /**
   * Builder for facts fragment subcomponents. The fragment's view model is resolved later through
   * the root's view-model map, not here.
   */
  private static final class FactsFragmentSubcomponentBuilderImpl implements FactsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FactsFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public FactsFragmentSubcomponent create(FactsFragment factsFragment) {
      Preconditions.checkNotNull(factsFragment);
      return new FactsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, factsFragment);
    }
  }

  /**
   * Builder for coins dialog subcomponents; the resulting subcomponent injects through the dialog
   * member injectors rather than the fragment ones.
   */
  private static final class CoinsDialogSubcomponentBuilderImpl implements CoinsDialogSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CoinsDialogSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public CoinsDialogSubcomponent create(CoinsDialog coinsDialog) {
      Preconditions.checkNotNull(coinsDialog);
      return new CoinsDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, coinsDialog);
    }
  }

  /**
   * Builder for premium fragment subcomponents, created fresh each time the activity's injector
   * map is asked for PremiumFragment.
   */
  private static final class PremiumFragmentSubcomponentBuilderImpl implements PremiumFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PremiumFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public PremiumFragmentSubcomponent create(PremiumFragment premiumFragment) {
      Preconditions.checkNotNull(premiumFragment);
      return new PremiumFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, premiumFragment);
    }
  }

  /**
   * Builder for stats fragment subcomponents; it receives both parents from the anonymous provider
   * in the activity subcomponent.
   */
  private static final class StatsFragmentSubcomponentBuilderImpl implements StatsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private StatsFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public StatsFragmentSubcomponent create(StatsFragment statsFragment) {
      Preconditions.checkNotNull(statsFragment);
      return new StatsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, statsFragment);
    }
  }

  /**
   * Builder for the subcomponent injecting SubsFragment. Its view model is the
   * SubCategoriesViewModel entry of the root's map.
   */
  private static final class SubsFragmentSubcomponentBuilderImpl implements SubsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SubsFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public SubsFragmentSubcomponent create(SubsFragment subsFragment) {
      Preconditions.checkNotNull(subsFragment);
      return new SubsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, subsFragment);
    }
  }

  /**
   * Builder for privacy dialog subcomponents; it pairs the dialog with the same parents as the
   * other screens.
   */
  private static final class PrivacyDialogSubcomponentBuilderImpl implements PrivacyDialogSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PrivacyDialogSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public PrivacyDialogSubcomponent create(PrivacyDialog privacyDialog) {
      Preconditions.checkNotNull(privacyDialog);
      return new PrivacyDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, privacyDialog);
    }
  }

  /**
   * Builder for terms dialog subcomponents; each create() call yields an independent subcomponent
   * for that one dialog.
   */
  private static final class TermsDialogSubcomponentBuilderImpl implements TermsDialogSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private TermsDialogSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public TermsDialogSubcomponent create(TermsDialog termsDialog) {
      Preconditions.checkNotNull(termsDialog);
      return new TermsDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, termsDialog);
    }
  }

  /**
   * Builder for splash fragment subcomponents; it is listed first among the activity
   * subcomponent's builder providers, though map order does not affect lookup.
   */
  private static final class SplashFragmentSubcomponentBuilderImpl implements SplashFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SplashFragmentSubcomponentBuilderImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public SplashFragmentSubcomponent create(SplashFragment splashFragment) {
      Preconditions.checkNotNull(splashFragment);
      return new SplashFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, splashFragment);
    }
  }

  /**
   * The root component. It owns every application-wide provider field, fills them all once in
   * initialize(), and answers the two application inject calls. Fields wrapped with DoubleCheck
   * hand out one instance for the life of this object, and the rest build a new object on every
   * get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * A self-reference, so the anonymous Provider classes in initialize() can pass this root to
     * the builders and subcomponents they create.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Shared by almost every repository and view model below. Because it is DoubleCheck-wrapped,
     * all of them receive the same PrefsStore instance from this root.
     */
    private javax.inject.Provider<PrefsStore> sharedPrefsStoreProvider;

    /**
     * Built by PreferencesProviderFactory from WordsDbModule and the application context, cached,
     * and passed to every repository factory that takes a box store.
     */
    private javax.inject.Provider<BoxStoreProvider> boxStoreProvider;

    /**
     * Built by DateTypeConverterFactory from NetworkModule and cached; its only reader here is
     * gsonProvider.
     */
    private javax.inject.Provider<BooleanSerializer> booleanSerializerProvider;

    /**
     * Built by ListTypeConverterFactory from NetworkModule and cached; like the field above, it is
     * read only by gsonProvider.
     */
    private javax.inject.Provider<DateSerializer> dateSerializerProvider;

    private javax.inject.Provider<ModelTypeConverter> modelTypeConverterProvider;

    /**
     * One cached Gson, configured from both serializers and the model type converter. It reaches
     * Retrofit only through gsonConverterFactoryProvider.
     */
    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * The cached OkHttpClient, built with the logging interceptor. Both Retrofit providers are fed
     * the same cached Retrofit.Builder, which was made with this client.
     */
    private javax.inject.Provider<OkHttpClient> httpClientProvider;

    private javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Backs ApiService, which every repository factory below receives.
     */
    private javax.inject.Provider<Retrofit> retrofitProvider;

    private javax.inject.Provider<ApiService> apiServiceProvider;

    /**
     * A second cached Retrofit, built from the same Retrofit.Builder as retrofitProvider; it backs
     * TumblrApiService.
     */
    private javax.inject.Provider<Retrofit> altRetrofitProvider;

    private javax.inject.Provider<TumblrApiService> tumblrApiServiceProvider;

    /**
     * Wraps the Application given to the builder and is typed as Context through a raw cast, so
     * every consumer that asks for a Context receives the Application object itself.
     */
    private javax.inject.Provider<Context> applicationProvider;

    /**
     * Unscoped: each get() builds a new SyncListRepoImpl, while its API, store and context come
     * from cached providers.
     */
    private javax.inject.Provider<SyncListRepo> syncListRepoProvider;

    /**
     * Unscoped as well. Several view models and the analytics logger take this provider, and each
     * get() on it builds a new QuestionsRepoImpl.
     */
    private javax.inject.Provider<QuestionsRepo> questionsRepoProvider;

    private javax.inject.Provider<AnalyticsLogger> analyticsProvider;

    /**
     * Holds the PlayGamesHandler made by RewardedAdManagerFactory, cached, and shared by the main,
     * game, lives and coins view models.
     */
    private javax.inject.Provider<PlayGamesHandler> rewardedAdManagerProvider;

    /**
     * Unscoped: every get() builds a new ResourceHelper from the application. Only
     * resourceHolderProvider keeps one of them for the life of the root.
     */
    private javax.inject.Provider<ResourceHelper> resourceHelperProvider;

    private javax.inject.Provider<GamesController> gamesControllerProvider;

    private javax.inject.Provider<InAppUpdater> inAppUpdaterProvider;

    /**
     * Unscoped, but its only reader in initialize() is billingManagerProvider, which wraps it in
     * DoubleCheck.
     */
    private javax.inject.Provider<BillingControllerImpl> billingControllerProvider;

    /**
     * Every BillingManager consumer, currently the main and premium view models, gets the one
     * cached instance created on first use.
     */
    private javax.inject.Provider<BillingManager> billingManagerProvider;

    /**
     * None of the view-model provider fields from here down is cached, so each get() on one of
     * them builds a new view model from its dependencies.
     */
    private javax.inject.Provider<MainViewModel> mainViewModelProvider;

    private javax.inject.Provider<CategoriesRepo> categoriesRepoImplProvider;

    private javax.inject.Provider<FactRepo> factsRepoImplProvider;

    private javax.inject.Provider<AdsRepo> adsRepoImplProvider;

    private javax.inject.Provider<SplashViewModel> splashViewModelProvider;

    private javax.inject.Provider<TermsViewModel> termsViewModelProvider;

    private javax.inject.Provider<PrivacyViewModel> privacyViewModelProvider;

    private javax.inject.Provider<LivesCounter> livesCounterProvider;

    private javax.inject.Provider<LivesRegenerator> livesRegeneratorProvider;

    private javax.inject.Provider<MenuViewModel> menuViewModelProvider;

    private javax.inject.Provider<SettingsViewModel> settingsViewModelProvider;

    private javax.inject.Provider<GameViewModel> gameViewModelProvider;

    private javax.inject.Provider<HistoryViewModel> historyViewModelProvider;

    private javax.inject.Provider<HistoryQuestionViewModel> historyQuestionViewModelProvider;

    private javax.inject.Provider<LivesViewModel> livesViewModelProvider;

    private javax.inject.Provider<CategoriesViewModel> categoriesViewModelProvider;

    private javax.inject.Provider<AboutViewModel> aboutViewModelProvider;

    private javax.inject.Provider<MoreAppsViewModel> moreAppsViewModelProvider;

    private javax.inject.Provider<FactsViewModel> factsViewModelProvider;

    private javax.inject.Provider<CoinsViewModel> coinsViewModelProvider;

    private javax.inject.Provider<PremiumViewModel> premiumViewModelProvider;

    private javax.inject.Provider<StatsViewModel> statsViewModelProvider;

    private javax.inject.Provider<SubCategoriesViewModel> subCategoriesViewModelProvider;

    /**
     * Maps each view-model class to its provider. Its values are Providers, not view models, so
     * nothing is built until a lookup calls get() on an entry.
     */
    private javax.inject.Provider<java.util.Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;

    /**
     * One cached ViewModelFactory for the whole root; the activity and every fragment and dialog
     * below receive this same object.
     */
    private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * A cached MainThreadToaster built from the application, injected into every screen as its
     * toaster.
     */
    private javax.inject.Provider<MainThreadToaster> mainThreadToasterProvider;

    /**
     * A cached ResourceHolder built from resourceHelperProvider; it fixes one ResourceHelper even
     * though that provider is unscoped.
     */
    private javax.inject.Provider<ResourceHolder> resourceHolderProvider;

    /**
     * Unscoped, so each get() returns a new MainActivitySubcomponentBuilderImpl. It is the only
     * entry in the application-level injector map.
     */
    private javax.inject.Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    /**
     * Passes the builder's modules and Application to initialize(); once the constructor returns,
     * every provider field is non-null.
     */
    private AppComponentImpl(WordsDbModule wordsDbModuleParam, NetworkModule networkModuleParam,
        PreferencesModule preferencesModuleParam, AppStateModule appStateModuleParam,
        QuestionsModule questionsModuleParam, QuizDataModule quizDataModuleParam,
        ContextModule contextModuleParam, Application applicationParam) {
      initialize(wordsDbModuleParam, networkModuleParam, preferencesModuleParam, appStateModuleParam, questionsModuleParam, quizDataModuleParam, contextModuleParam, applicationParam);

    }

    /**
     * Assigns each provider in dependency order. Each create(...) call receives the current value
     * of the fields it needs. A field must therefore be assigned before any line that passes it.
     * Moving a line above its dependencies would hand a null provider to a factory, which would
     * fail only when that provider is first used.
     */
    private void initialize(final WordsDbModule wordsDbModuleParam,
        final NetworkModule networkModuleParam, final PreferencesModule preferencesModuleParam,
        final AppStateModule appStateModuleParam, final QuestionsModule questionsModuleParam,
        final QuizDataModule quizDataModuleParam, final ContextModule contextModuleParam,
        final Application applicationParam) {
      // Returns a new builder bound to this root on every call. It reads no other field, so its
      // position is free, but it must exist before getMapOfClassOfAndProviderOfFactoryOf() runs.
      this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
        @Override
        public MainActivitySubcomponent.Builder get() {
          return new MainActivitySubcomponentBuilderImpl(appComponentImpl);
        }};
      // InstanceFactory rejects a null instance. The builder has already checked the Application,
      // so this simply exposes that object to every Context consumer.
      this.applicationProvider = (Provider) InstanceFactory.create(applicationParam);
      // Cached and passed to more factories below than any other provider, so most classes in the
      // graph share this one PrefsStore.
      this.sharedPrefsStoreProvider = (Provider) DoubleCheck.provider(SharedPrefsStoreFactory.create(applicationProvider));
      // Needs applicationProvider from the line above; the DoubleCheck wrapper makes the box store
      // a single shared instance.
      this.boxStoreProvider = DoubleCheck.provider(PreferencesProviderFactory.create(wordsDbModuleParam, applicationProvider));
      // Both serializer providers are built from NetworkModule and cached. gsonProvider depends on
      // them, so they must be assigned before it.
      this.booleanSerializerProvider = DoubleCheck.provider(DateTypeConverterFactory.create(networkModuleParam));
      this.dateSerializerProvider = DoubleCheck.provider(ListTypeConverterFactory.create(networkModuleParam));
      // ConverterFactory.getInstance() takes no dependencies; DoubleCheck makes the resulting
      // ModelTypeConverter one shared instance.
      this.modelTypeConverterProvider = DoubleCheck.provider(ConverterFactory.getInstance());
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModuleParam, booleanSerializerProvider, dateSerializerProvider, modelTypeConverterProvider));
      // The JSON converter factory wraps the cached Gson, so each Retrofit built from the shared
      // builder parses with the same configuration.
      this.gsonConverterFactoryProvider = DoubleCheck.provider(JsonConverterFactory.create(networkModuleParam, gsonProvider));
      this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModuleParam));
      // The HTTP client waits for the interceptor assigned just above; both are cached, so the
      // client is built once.
      this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam, loggingInterceptorProvider));
      // Joins the JSON chain and the HTTP chain into one cached Retrofit.Builder. retrofitProvider
      // here and altRetrofitProvider further down both take it.
      this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModuleParam, gsonConverterFactoryProvider, httpClientProvider));
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, retrofitBuilderProvider));
      // The cached ApiService created from retrofitProvider; repositories assigned after this line
      // depend on it.
      this.apiServiceProvider = DoubleCheck.provider(QuizApiFactory.create(networkModuleParam, retrofitProvider));
      // Each new SyncListRepoImpl shares the cached ApiService, PrefsStore and Application, so
      // per-instance state is limited to what the repository keeps itself.
      this.syncListRepoProvider = (Provider) SyncListRepoImpl_Factory.create(apiServiceProvider, sharedPrefsStoreProvider, applicationProvider);
      // Takes syncListRepoProvider, so it has to come after the line above; the box store, API,
      // store and context it receives are all cached.
      this.questionsRepoProvider = (Provider) QuestionsRepoImpl_Factory.create(boxStoreProvider, apiServiceProvider, syncListRepoProvider, sharedPrefsStoreProvider, applicationProvider);
      // Cached analytics logger built from QuestionsModule. It is assigned after
      // questionsRepoProvider because it takes that provider.
      this.analyticsProvider = DoubleCheck.provider(SessionProviderFactory.create(questionsModuleParam, applicationProvider, questionsRepoProvider));
      // The raw cast stores the factory's provider under the PlayGamesHandler field type. A
      // mismatched type would surface only as a ClassCastException when a consumer uses the value.
      this.rewardedAdManagerProvider = (Provider) DoubleCheck.provider(RewardedAdManagerFactory.create(sharedPrefsStoreProvider, analyticsProvider, applicationProvider));
      this.resourceHelperProvider = ResourceHelperFactory.create(applicationProvider);
      // Cached GamesController from QuizDataModule; it takes the unscoped resource helper and
      // questions providers along with the shared store.
      this.gamesControllerProvider = DoubleCheck.provider(InteractorFactory.create(quizDataModuleParam, sharedPrefsStoreProvider, resourceHelperProvider, questionsRepoProvider));
      // Cached InAppUpdater built by RoomDatabaseFactory from ContextModule and the application
      // context.
      this.inAppUpdaterProvider = DoubleCheck.provider(RoomDatabaseFactory.create(contextModuleParam, applicationProvider));
      this.billingControllerProvider = BillingControllerImplFactory.create(sharedPrefsStoreProvider);
      // Caches the single billing object; the raw cast lets the BillingControllerImpl provider
      // stand in for a BillingManager provider.
      this.billingManagerProvider = DoubleCheck.provider((Provider) billingControllerProvider);
      // sharedPrefsStoreProvider is both the first and the last argument, so both parameters of
      // the main view model resolve to the same cached store.
      this.mainViewModelProvider = HomeFragmentFactory.create(sharedPrefsStoreProvider, rewardedAdManagerProvider, gamesControllerProvider, inAppUpdaterProvider, billingManagerProvider, analyticsProvider, resourceHelperProvider, sharedPrefsStoreProvider);
      // The three repository providers here are unscoped and share the cached box store, API,
      // store and context; facts and ads also take syncListRepoProvider.
      this.categoriesRepoImplProvider = (Provider) CategoriesRepoImpl_Factory.create(boxStoreProvider, apiServiceProvider, sharedPrefsStoreProvider, applicationProvider);
      this.factsRepoImplProvider = (Provider) FactsRepoImpl_Factory.create(boxStoreProvider, apiServiceProvider, syncListRepoProvider, sharedPrefsStoreProvider, applicationProvider);
      this.adsRepoImplProvider = (Provider) AdsRepoImpl_Factory.create(boxStoreProvider, apiServiceProvider, syncListRepoProvider, sharedPrefsStoreProvider, applicationProvider);
      // The splash view model receives every repository provider plus syncListRepoProvider, so it
      // must follow all of their assignments.
      this.splashViewModelProvider = SplashViewModelFactory.create(sharedPrefsStoreProvider, questionsRepoProvider, syncListRepoProvider, categoriesRepoImplProvider, factsRepoImplProvider, adsRepoImplProvider, resourceHelperProvider, sharedPrefsStoreProvider);
      this.termsViewModelProvider = TermsPresenterFactory.create(resourceHelperProvider, sharedPrefsStoreProvider);
      this.privacyViewModelProvider = PrivacyPresenterFactory.create(resourceHelperProvider, sharedPrefsStoreProvider);
      // Cached lives counter and lives regenerator, each built from its own module and the shared
      // store; the menu, game, lives, categories, coins and subcategory view models use them.
      this.livesCounterProvider = DoubleCheck.provider(NetworkProviderFactory.create(preferencesModuleParam, sharedPrefsStoreProvider));
      this.livesRegeneratorProvider = DoubleCheck.provider(CacheProviderFactory.create(appStateModuleParam, sharedPrefsStoreProvider));
      // The menu view model takes both lives providers assigned just above as well as the
      // analytics, games and ads providers.
      this.menuViewModelProvider = MenuViewModelFactory.create(sharedPrefsStoreProvider, questionsRepoProvider, livesCounterProvider, livesRegeneratorProvider, analyticsProvider, gamesControllerProvider, adsRepoImplProvider, sharedPrefsStoreProvider);
      // Settings takes the widest set of dependencies: every repository, the resource helper, the
      // application context, analytics and the store.
      this.settingsViewModelProvider = SettingsViewModelFactory.create(sharedPrefsStoreProvider, factsRepoImplProvider, questionsRepoProvider, categoriesRepoImplProvider, adsRepoImplProvider, syncListRepoProvider, resourceHelperProvider, applicationProvider, analyticsProvider, sharedPrefsStoreProvider);
      // The game view model is the one consumer combining both lives providers, the games
      // controller and the PlayGamesHandler.
      this.gameViewModelProvider = GamePresenterFactory.create(questionsRepoProvider, categoriesRepoImplProvider, livesRegeneratorProvider, livesCounterProvider, analyticsProvider, gamesControllerProvider, rewardedAdManagerProvider, resourceHelperProvider, sharedPrefsStoreProvider);
      this.historyViewModelProvider = HistoryPresenterFactory.create(questionsRepoProvider, sharedPrefsStoreProvider);
      this.historyQuestionViewModelProvider = HistoryQuestionPresenterFactory.create(questionsRepoProvider, categoriesRepoImplProvider, analyticsProvider, sharedPrefsStoreProvider);
      // The store provider is passed twice here, so both parameters resolve to the one cached
      // PrefsStore.
      this.livesViewModelProvider = LivesPresenterFactory.create(livesRegeneratorProvider, analyticsProvider, sharedPrefsStoreProvider, rewardedAdManagerProvider, sharedPrefsStoreProvider);
      this.categoriesViewModelProvider = CategoriesFragmentFactory.create(categoriesRepoImplProvider, questionsRepoProvider, livesRegeneratorProvider, livesCounterProvider, sharedPrefsStoreProvider, analyticsProvider, resourceHelperProvider, sharedPrefsStoreProvider);
      this.aboutViewModelProvider = AboutFragmentFactory.create(sharedPrefsStoreProvider);
      this.moreAppsViewModelProvider = MoreAppsFragmentFactory.create(resourceHelperProvider, sharedPrefsStoreProvider);
      // Assigned late but depends only on retrofitBuilderProvider, set earlier; it yields a second
      // cached Retrofit, distinct from retrofitProvider.
      this.altRetrofitProvider = DoubleCheck.provider(AltRetrofitFactory.create(networkModuleParam, retrofitBuilderProvider));
      // The cached TumblrApiService built from the second Retrofit; it must precede the facts view
      // model, which takes it.
      this.tumblrApiServiceProvider = DoubleCheck.provider(ConfigApiFactory.create(networkModuleParam, altRetrofitProvider));
      // The facts view model alone uses TumblrApiService, which reaches the server through the
      // second Retrofit instance.
      this.factsViewModelProvider = FactsPresenterFactory.create(tumblrApiServiceProvider, adsRepoImplProvider, resourceHelperProvider, applicationProvider, sharedPrefsStoreProvider);
      // The coins view model shares the cached lives counter and PlayGamesHandler with other
      // screens.
      this.coinsViewModelProvider = CoinsPresenterFactory.create(livesCounterProvider, analyticsProvider, rewardedAdManagerProvider, sharedPrefsStoreProvider);
      // Premium receives the cached billingManagerProvider, never billingControllerProvider
      // directly, so it sees the same billing instance as the main view model.
      this.premiumViewModelProvider = PremiumFragmentFactory.create(billingManagerProvider, sharedPrefsStoreProvider);
      this.statsViewModelProvider = StatsFragmentFactory.create(categoriesRepoImplProvider, questionsRepoProvider, sharedPrefsStoreProvider);
      // The subcategory view model takes the same providers as categories except the resource
      // helper, with the store passed twice.
      this.subCategoriesViewModelProvider = SubsFragmentFactory.create(categoriesRepoImplProvider, questionsRepoProvider, livesRegeneratorProvider, livesCounterProvider, sharedPrefsStoreProvider, analyticsProvider, sharedPrefsStoreProvider);
      // Sized for exactly the eighteen entries below, and raw casts let each typed provider go in
      // as a Provider<ViewModel>. All keys are distinct classes. A new view model needs its
      // provider assigned above and a put here, or the factory has no entry for it.
      this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(18)
          .put(MainViewModel.class, ((Provider) mainViewModelProvider))
          .put(SplashViewModel.class, ((Provider) splashViewModelProvider))
          .put(TermsViewModel.class, ((Provider) termsViewModelProvider))
          .put(PrivacyViewModel.class, ((Provider) privacyViewModelProvider))
          .put(MenuViewModel.class, ((Provider) menuViewModelProvider))
          .put(SettingsViewModel.class, ((Provider) settingsViewModelProvider))
          .put(GameViewModel.class, ((Provider) gameViewModelProvider))
          .put(HistoryViewModel.class, ((Provider) historyViewModelProvider))
          .put(HistoryQuestionViewModel.class, ((Provider) historyQuestionViewModelProvider))
          .put(LivesViewModel.class, ((Provider) livesViewModelProvider))
          .put(CategoriesViewModel.class, ((Provider) categoriesViewModelProvider))
          .put(AboutViewModel.class, ((Provider) aboutViewModelProvider))
          .put(MoreAppsViewModel.class, ((Provider) moreAppsViewModelProvider))
          .put(FactsViewModel.class, ((Provider) factsViewModelProvider))
          .put(CoinsViewModel.class, ((Provider) coinsViewModelProvider))
          .put(PremiumViewModel.class, ((Provider) premiumViewModelProvider))
          .put(StatsViewModel.class, ((Provider) statsViewModelProvider))
          .put(SubCategoriesViewModel.class, ((Provider) subCategoriesViewModelProvider))
          .build();
      // ViewModelFactoryProvider receives the map provider rather than a built map, and
      // DoubleCheck caches the resulting factory for every screen.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
      // Cached toaster built from the application context, injected into every activity, fragment
      // and dialog.
      this.mainThreadToasterProvider = DoubleCheck.provider(MainThreadToasterFactory.create(applicationProvider));
      // Cached ResourceHolder. It must follow resourceHelperProvider, which it wraps, and it keeps
      // the first helper that provider builds.
      this.resourceHolderProvider = DoubleCheck.provider(ResourceHolderFactory.create(resourceHelperProvider));
    }

    /**
     * Sets App's Android injector field so the application can dispatch injection to MainActivity.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Same as inject(App), but for the library's DaggerApplication type, through that class's own
     * member injector.
     */
    @Override
    public void inject(dagger.android.support.DaggerApplication instance) {
      injectDaggerInstance(instance);
    }

    /**
     * Returns the same instance it was given, after setting its injector field.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Mirrors injectApp() for a DaggerApplication instance.
     */
    private dagger.android.support.DaggerApplication injectDaggerInstance(dagger.android.support.DaggerApplication instance) {
      dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, from the one-entry class map and an
     * empty map keyed by class name.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // An immutable one-entry map. The application-level injector therefore handles MainActivity
      // alone, and asking it to inject any other class makes the library throw
      // IllegalArgumentException.
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
    }
  }

  /**
   * Per-activity subcomponent. It holds a provider of builders for each fragment and dialog class
   * that the activity can host, and reads all shared objects from the root.
   */
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * A self-reference handed, together with the root, to every builder the anonymous providers
     * create.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * Seventeen builder-provider fields follow, one per fragment or dialog class. initialize()
     * assigns them all, and getMapOfClassOfAndProviderOfFactoryOf() places them into the injector
     * map.
     */
    private javax.inject.Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider;

    private javax.inject.Provider<PrivacyDialogSubcomponent.Builder> privacyDialogBuilderProvider;

    private javax.inject.Provider<TermsDialogSubcomponent.Builder> termsDialogBuilderProvider;

    private javax.inject.Provider<MenuFragmentSubcomponent.Builder> menuFragmentBuilderProvider;

    private javax.inject.Provider<GameFragmentSubcomponent.Builder> gameFragmentBuilderProvider;

    private javax.inject.Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;

    private javax.inject.Provider<HistoryFragmentSubcomponent.Builder> historyFragmentBuilderProvider;

    private javax.inject.Provider<HistoryQuestionFragmentSubcomponent.Builder> historyQuestionFragmentBuilderProvider;

    private javax.inject.Provider<LivesViewSubcomponent.Builder> livesDialogBuilderProvider;

    private javax.inject.Provider<CategoriesFragmentSubcomponent.Builder> categoriesFragmentBuilderProvider;

    private javax.inject.Provider<AboutFragmentSubcomponent.Builder> aboutFragmentBuilderProvider;

    private javax.inject.Provider<MoreAppsFragmentSubcomponent.Builder> moreAppsFragmentBuilderProvider;

    private javax.inject.Provider<FactsFragmentSubcomponent.Builder> factsFragmentBuilderProvider;

    private javax.inject.Provider<CoinsDialogSubcomponent.Builder> coinsDialogBuilderProvider;

    private javax.inject.Provider<PremiumFragmentSubcomponent.Builder> premiumFragmentBuilderProvider;

    private javax.inject.Provider<StatsFragmentSubcomponent.Builder> statsFragmentBuilderProvider;

    private javax.inject.Provider<SubsFragmentSubcomponent.Builder> subsFragmentBuilderProvider;

    /**
     * The root must be stored before initialize() runs, because the anonymous providers capture it
     * through the outer field when get() is called.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(mainActivity);

    }

    /**
     * Each anonymous provider returns a new builder pairing the root with this activity
     * subcomponent, so every screen injected through this activity shares its injector map. None
     * of the providers reads another field, so their order is free.
     */
    private void initialize(final MainActivity mainActivity) {
      this.splashFragmentBuilderProvider = new Provider<SplashFragmentSubcomponent.Builder>() {
        @Override
        public SplashFragmentSubcomponent.Builder get() {
          return new SplashFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.privacyDialogBuilderProvider = new Provider<PrivacyDialogSubcomponent.Builder>() {
        @Override
        public PrivacyDialogSubcomponent.Builder get() {
          return new PrivacyDialogSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.termsDialogBuilderProvider = new Provider<TermsDialogSubcomponent.Builder>() {
        @Override
        public TermsDialogSubcomponent.Builder get() {
          return new TermsDialogSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.menuFragmentBuilderProvider = new Provider<MenuFragmentSubcomponent.Builder>() {
        @Override
        public MenuFragmentSubcomponent.Builder get() {
          return new MenuFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.gameFragmentBuilderProvider = new Provider<GameFragmentSubcomponent.Builder>() {
        @Override
        public GameFragmentSubcomponent.Builder get() {
          return new GameFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
        @Override
        public SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.historyFragmentBuilderProvider = new Provider<HistoryFragmentSubcomponent.Builder>() {
        @Override
        public HistoryFragmentSubcomponent.Builder get() {
          return new HistoryFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.historyQuestionFragmentBuilderProvider = new Provider<HistoryQuestionFragmentSubcomponent.Builder>() {
        @Override
        public HistoryQuestionFragmentSubcomponent.Builder get() {
          return new HistoryQuestionFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.livesDialogBuilderProvider = new Provider<LivesViewSubcomponent.Builder>() {
        @Override
        public LivesViewSubcomponent.Builder get() {
          return new LivesViewSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.categoriesFragmentBuilderProvider = new Provider<CategoriesFragmentSubcomponent.Builder>() {
        @Override
        public CategoriesFragmentSubcomponent.Builder get() {
          return new CategoriesFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.aboutFragmentBuilderProvider = new Provider<AboutFragmentSubcomponent.Builder>() {
        @Override
        public AboutFragmentSubcomponent.Builder get() {
          return new AboutFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.moreAppsFragmentBuilderProvider = new Provider<MoreAppsFragmentSubcomponent.Builder>() {
        @Override
        public MoreAppsFragmentSubcomponent.Builder get() {
          return new MoreAppsFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.factsFragmentBuilderProvider = new Provider<FactsFragmentSubcomponent.Builder>() {
        @Override
        public FactsFragmentSubcomponent.Builder get() {
          return new FactsFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.coinsDialogBuilderProvider = new Provider<CoinsDialogSubcomponent.Builder>() {
        @Override
        public CoinsDialogSubcomponent.Builder get() {
          return new CoinsDialogSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.premiumFragmentBuilderProvider = new Provider<PremiumFragmentSubcomponent.Builder>() {
        @Override
        public PremiumFragmentSubcomponent.Builder get() {
          return new PremiumFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.statsFragmentBuilderProvider = new Provider<StatsFragmentSubcomponent.Builder>() {
        @Override
        public StatsFragmentSubcomponent.Builder get() {
          return new StatsFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
      this.subsFragmentBuilderProvider = new Provider<SubsFragmentSubcomponent.Builder>() {
        @Override
        public SubsFragmentSubcomponent.Builder get() {
          return new SubsFragmentSubcomponentBuilderImpl(appComponentImpl, mainActivitySubcomponentImpl);
        }};
    }

    /**
     * Called by the library after the root's map hands out a builder for MainActivity and create()
     * builds this subcomponent.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets the activity's four base fields: three cached objects from the root and a fresh
     * dispatching injector. Fragments and dialogs added later are injected through that injector's
     * map.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseActivity_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Returns a new injector every call, so the activity and each fragment and dialog get their
     * own instance over the same eighteen builder providers.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Holds eighteen entries: MainActivity, reusing the root's provider, plus seventeen fragment
      // and dialog classes. A screen class missing from this map cannot be injected through the
      // activity's injector, and the library throws IllegalArgumentException for it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(MainActivity.class, ((Provider) appComponentImpl.mainActivitySubcomponentBuilderProvider)).put(SplashFragment.class, ((Provider) splashFragmentBuilderProvider)).put(PrivacyDialog.class, ((Provider) privacyDialogBuilderProvider)).put(TermsDialog.class, ((Provider) termsDialogBuilderProvider)).put(MenuFragment.class, ((Provider) menuFragmentBuilderProvider)).put(GameFragment.class, ((Provider) gameFragmentBuilderProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentBuilderProvider)).put(HistoryFragment.class, ((Provider) historyFragmentBuilderProvider)).put(HistoryQuestionFragment.class, ((Provider) historyQuestionFragmentBuilderProvider)).put(LivesDialog.class, ((Provider) livesDialogBuilderProvider)).put(CategoriesFragment.class, ((Provider) categoriesFragmentBuilderProvider)).put(AboutFragment.class, ((Provider) aboutFragmentBuilderProvider)).put(MoreAppsFragment.class, ((Provider) moreAppsFragmentBuilderProvider)).put(FactsFragment.class, ((Provider) factsFragmentBuilderProvider)).put(CoinsDialog.class, ((Provider) coinsDialogBuilderProvider)).put(PremiumFragment.class, ((Provider) premiumFragmentBuilderProvider)).put(StatsFragment.class, ((Provider) statsFragmentBuilderProvider)).put(SubsFragment.class, ((Provider) subsFragmentBuilderProvider)).build();
    }
  }

  /**
   * Injects MenuFragment. Like the other fragment subcomponents, it keeps only the two parent
   * references and reads every value from them at inject time.
   */
  private static final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MenuFragment menuFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    /**
     * Sets the fragment's shared view-model factory, toaster and resource holder from the root.
     * Its Android injector comes from the activity, so dialogs or fragments opened from the menu
     * resolve through the activity's map.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects GameFragment through the same four base fields as every other fragment subcomponent.
   */
  private static final class GameFragmentSubcomponentImpl implements GameFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GameFragment gameFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(GameFragment gameFragment) {
      injectGameFragment(gameFragment);
    }

    /**
     * The factory set here is the root's cached ViewModelFactory, through which the game screen
     * can obtain a GameViewModel from the map.
     */
    private GameFragment injectGameFragment(GameFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects SettingsFragment; it holds no state of its own beyond the parents.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment settingsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * All three cached values are the same objects handed to every other screen of this root; only
     * the dispatching injector is new.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects HistoryFragment with the shared base fields.
   */
  private static final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HistoryFragment historyFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    /**
     * Getting the injector from the activity subcomponent lets history screens open
     * HistoryQuestionFragment, which is registered in that map.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects HistoryQuestionFragment with the same four base fields as its sibling screens.
   */
  private static final class HistoryQuestionFragmentSubcomponentImpl implements HistoryQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HistoryQuestionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HistoryQuestionFragment historyQuestionFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(HistoryQuestionFragment historyQuestionFragment) {
      injectHistoryQuestionFragment(historyQuestionFragment);
    }

    /**
     * The view-model factory here can supply HistoryQuestionViewModel, whose provider takes the
     * questions, categories, analytics and store providers.
     */
    private HistoryQuestionFragment injectHistoryQuestionFragment(HistoryQuestionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects LivesDialog through the dialog member injectors; the dialog's class must be assignable
   * to DaggerDialogFragment for the first call to compile.
   */
  private static final class LivesViewSubcomponentImpl implements LivesViewSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LivesViewSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LivesDialog livesDialog) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(LivesDialog livesDialog) {
      injectLivesDialog(livesDialog);
    }

    /**
     * Sets the library base-class injector first, then the app's own dialog fields. All four are
     * set before this method returns, so the dialog must not read them earlier.
     */
    private LivesDialog injectLivesDialog(LivesDialog instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      BaseDialog_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialog_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseDialog_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }
  }

  /**
   * Injects CategoriesFragment with the shared base fields.
   */
  private static final class CategoriesFragmentSubcomponentImpl implements CategoriesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CategoriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoriesFragment categoriesFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    /**
     * The activity-level injector set here also maps SubsFragment, so a subcategory screen opened
     * from here can be injected.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects AboutFragment; its view model is the root's AboutViewModel entry, which depends only
   * on the store.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AboutFragment aboutFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    /**
     * Same four assignments as the other fragments; each get() on a cached provider returns the
     * instance created on first use.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects MoreAppsFragment with the shared base fields.
   */
  private static final class MoreAppsFragmentSubcomponentImpl implements MoreAppsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MoreAppsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MoreAppsFragment moreAppsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(MoreAppsFragment moreAppsFragment) {
      injectMoreAppsFragment(moreAppsFragment);
    }

    /**
     * Its view model, reachable through the factory set here, needs only the resource helper and
     * the store.
     */
    private MoreAppsFragment injectMoreAppsFragment(MoreAppsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects FactsFragment; the TumblrApiService path lives in the view-model provider, not here.
   */
  private static final class FactsFragmentSubcomponentImpl implements FactsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FactsFragment factsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(FactsFragment factsFragment) {
      injectFactsFragment(factsFragment);
    }

    /**
     * The fragment gets the same cached factory as every screen; a FactsViewModel is built only
     * when that factory looks it up in the map.
     */
    private FactsFragment injectFactsFragment(FactsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects CoinsDialog through the dialog member injectors, like the other three dialog
   * subcomponents.
   */
  private static final class CoinsDialogSubcomponentImpl implements CoinsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CoinsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CoinsDialog coinsDialog) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(CoinsDialog coinsDialog) {
      injectCoinsDialog(coinsDialog);
    }

    /**
     * As with LivesDialog, the library injector field is set before the three app-level dialog
     * fields.
     */
    private CoinsDialog injectCoinsDialog(CoinsDialog instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      BaseDialog_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialog_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseDialog_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }
  }

  /**
   * Injects PremiumFragment with the shared base fields.
   */
  private static final class PremiumFragmentSubcomponentImpl implements PremiumFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PremiumFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PremiumFragment premiumFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(PremiumFragment premiumFragment) {
      injectPremiumFragment(premiumFragment);
    }

    /**
     * The factory set here resolves PremiumViewModel, which holds the cached BillingManager shared
     * with the main screen.
     */
    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects StatsFragment with the shared base fields.
   */
  private static final class StatsFragmentSubcomponentImpl implements StatsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private StatsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StatsFragment statsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(StatsFragment statsFragment) {
      injectStatsFragment(statsFragment);
    }

    /**
     * The stats view model reached through this factory is built from the unscoped categories and
     * questions providers plus the cached store.
     */
    private StatsFragment injectStatsFragment(StatsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects SubsFragment; its map key in the activity injector is SubsFragment, while its
   * view-model key is SubCategoriesViewModel.
   */
  private static final class SubsFragmentSubcomponentImpl implements SubsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SubsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SubsFragment subsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SubsFragment subsFragment) {
      injectSubsFragment(subsFragment);
    }

    /**
     * Same four assignments as the categories screen, so both share the root's cached lives
     * providers through their view models.
     */
    private SubsFragment injectSubsFragment(SubsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects PrivacyDialog through the dialog member injectors.
   */
  private static final class PrivacyDialogSubcomponentImpl implements PrivacyDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PrivacyDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PrivacyDialog privacyDialog) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(PrivacyDialog privacyDialog) {
      injectPrivacyDialog(privacyDialog);
    }

    /**
     * The library base-class injector goes first, followed by the view-model factory, toaster and
     * resource holder from the root.
     */
    private PrivacyDialog injectPrivacyDialog(PrivacyDialog instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      BaseDialog_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialog_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseDialog_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }
  }

  /**
   * Injects TermsDialog through the dialog member injectors.
   */
  private static final class TermsDialogSubcomponentImpl implements TermsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private TermsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TermsDialog termsDialog) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(TermsDialog termsDialog) {
      injectTermsDialog(termsDialog);
    }

    /**
     * Follows the same order as the other dialogs, so the dialog's injector can resolve any screen
     * class found in the activity's map.
     */
    private TermsDialog injectTermsDialog(TermsDialog instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      BaseDialog_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialog_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseDialog_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }
  }

  /**
   * Injects SplashFragment with the shared base fields.
   */
  private static final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SplashFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SplashFragment splashFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    /**
     * The factory set here supplies SplashViewModel, whose provider receives every repository, so
     * the splash screen's view model can reach all of them.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectToaster(instance, appComponentImpl.mainThreadToasterProvider.get());
      BaseFragment_MembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
