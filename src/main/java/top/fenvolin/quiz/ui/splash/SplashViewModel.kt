package top.fenvolin.quiz.ui.splash

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.helpers.SplashAction
import top.fenvolin.quiz.data.helpers.SyncUiState
import top.fenvolin.quiz.data.repos.AdsRepo
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.FactRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.data.repos.SyncListRepo
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.ResourceHelper
import top.fenvolin.quiz.utils.ActionRunner

class SplashViewModel(
    prefsProvider: PrefsStore,
    questionsRepo: QuestionsRepo,
    syncListRepo: SyncListRepo,
    categoriesRepo: CategoriesRepo,
    factsRepo: FactRepo,
    adsRepo: AdsRepo,
    resourceProvider: ResourceHelper
) : BaseViewModel() {

    private val prefs = prefsProvider
    private val questions = questionsRepo
    private val syncList = syncListRepo
    private val categories = categoriesRepo
    private val facts = factsRepo
    private val ads = adsRepo
    val consent = ObservableBoolean()
    val progress = MutableStateFlow(0)
    /**
     * Read once when the view model is built. Later pref changes do not affect the Finished
     * decision.
     */
    val skipSplash = prefs.isSkipSplash()
    val termsAccepted = ObservableBoolean()

    val ioScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    val mainScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Main)

    val acceptTerms = ActionRunner {
        prefs.giveConsent()
        consent.set(true)
        // Re-runs only the SyncCategories step the chain stalled at; a step still in progress
        // reaches SyncCategories with consent set and goes on by itself.
        ioScope.launch {
            (state.value as? SplashAction.SyncCategories)?.let { handleAction(it) }
        }
    }

    val fact = ObservableField<String>()
    val privacyAccepted = ObservableBoolean()

    val adsAccepted = ObservableBoolean()

    val syncFinished = ObservableBoolean(false)

    init {
        // consent starts from the stored flag, so a returning user passes the consent gate without
        // acceptTerms.
        consent.set(prefs.isConsentGiven())
        // When the sync list is not up to date, pending entries, categories and questions are
        // cleared so they will be fetched again.
        if (!syncList.isUpToDate()) {
            syncList.clearPending()
            categories.clearCategories()
            questions.clearAll()
        }

        termsAccepted.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Every change to termsAccepted is written straight to prefs.
                prefs.setSkipSplash(termsAccepted.get())
            }
        })
    }

    /**
     * Declared after init, so the repos are queried only after init may have cleared them, and the
     * ready flags match what remains.
     */
    val state = MutableStateFlow<SplashAction>(initialState())

    /**
     * The action handleAction last took; Retry hands it back in.
     */
    var lastAction: SplashAction = state.value

    fun initialState(): SplashAction.SyncList = SplashAction.SyncList(
        SyncUiState(
            adsReady = ads.hasAds(),
            factsReady = facts.hasFacts(),
            categoriesReady = categories.hasCategories(),
            questionsReady = questions.hasQuestions(),
            adsSynced = false,
            factsSynced = false,
            categoriesSynced = false,
            questionsSynced = false,
            listFetched = false
        )
    )

    /**
     * Each step sets state to the next action. Each value of state is handed back into this
     * function, and it advances the sequence list, facts, categories, ads, questions.
     */
    suspend fun handleAction(action: SplashAction) {
        lastAction = action
        when (action) {
            is SplashAction.SyncList -> syncList(action = action)
            is SplashAction.SyncFacts -> syncFacts(action = action)
            is SplashAction.SyncCategories -> syncCategories(action = action)
            is SplashAction.SyncQuestions -> syncQuestions(action = action)
            is SplashAction.SyncAds -> syncAds(action = action)
            is SplashAction.SyncFailed -> {
                // Once facts have synced, factsSynced is true, so any later failure ends the sync
                // instead of retrying. Finished is emitted only when skipSplash is true.
                if (action.state.factsSynced) {
                    mainScope.launch {
                        progress.value = 100
                    }
                    syncFinished.set(true)
                    if (skipSplash) state.value = SplashAction.Finished
                } else {
                    // Every other failure raises the network dialog; its retry leads to SyncRetry,
                    // which restarts at SyncList with the same accumulated flags.
                    state.value = SplashAction.NetworkDialog(action.state)
                }
            }

            is SplashAction.NetworkDialog -> state.value = SplashAction.SyncRetry(action.state)

            SplashAction.Finished -> state.value = SplashAction.Ready

            is SplashAction.SyncRetry -> {
                syncList(SplashAction.SyncList(action.state))
            }

            else -> {}
        }
    }

    suspend fun syncList(action: SplashAction.SyncList) {
        if (action.state.categoriesSynced) {
            // A state already marked categoriesSynced skips the list fetch. A retry after
            // categories have synced goes straight on to facts.
            return run { state.value = SplashAction.SyncFacts(action.state) }
        }
        try {
            syncList.fetchSyncList()
            val factsSynced = syncList.isFactsSynced()
            val categoriesSynced = syncList.isCategoriesSynced()
            val questionsSynced = syncList.isQuestionsSynced()
            val adsSynced = syncList.isAdsSynced()

            state.value = SplashAction.SyncFacts(
                state = action.state.copy(
                    adsSynced = adsSynced,
                    factsSynced = factsSynced,
                    categoriesSynced = categoriesSynced,
                    questionsSynced = questionsSynced,
                    listFetched = true
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A cancellation sets Idle, so no SyncFailed and no retry follow.
            if (e is CancellationException) {
                state.value = SplashAction.Idle
            } else state.value = SplashAction.SyncFailed(action.state)
        }
    }

    private suspend fun syncFacts(action: SplashAction.SyncFacts) {
        if (action.state.factsReady) {
            fact.set(facts.getFact().fact)
            return run { state.value = SplashAction.SyncCategories(action.state) }
        } else try {
            facts.sync()
            fact.set(facts.getFact().fact)
            // factsSynced marks that facts now exist, which turns later failures into the finishing
            // path above.
            state.value = SplashAction.SyncCategories(action.state.copy(factsSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            state.value = SplashAction.SyncFailed(action.state)
        }
    }

    // Nothing past this step runs until consent has been given.
    private suspend fun syncCategories(action: SplashAction.SyncCategories) {
        // Without consent this returns without changing state, so the chain stops at
        // SyncCategories. acceptTerms sets consent and calls handleAction again with that same
        // state.
        if (consent.get().not()) return else if (action.state.categoriesReady) return run {
            state.value = SplashAction.SyncAds(action.state)
        } else try {
            categories.sync()
            // categoriesSynced lets a retry skip the list fetch.
            state.value = SplashAction.SyncAds(action.state.copy(categoriesSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            state.value = SplashAction.SyncFailed(action.state)
        }
    }

    private suspend fun syncAds(action: SplashAction.SyncAds) {
        if (action.state.adsReady) return run {
            state.value = SplashAction.SyncQuestions(action.state)
        } else try {
            ads.sync()
            // adsSynced is set to true after the ads sync, whatever the earlier list check
            // returned.
            state.value = SplashAction.SyncQuestions(action.state.copy(adsSynced = true))
        } catch (e: Exception) {
            e.printStackTrace()
            state.value = SplashAction.SyncFailed(action.state)
        }
    }

    private suspend fun syncQuestions(action: SplashAction.SyncQuestions) {
        // Questions already stored means the sync ends here without touching progress.
        if (action.state.questionsReady) {
            state.value = SplashAction.Finished
            syncFinished.set(true)
            return
        } else try {
            questions.sync { progress ->
                mainScope.launch {
                    this@SplashViewModel.progress.value = progress
                }
            }
            syncFinished.set(true)
            state.value = SplashAction.Finished
        } catch (e: Exception) {
            e.printStackTrace()
            state.value = SplashAction.SyncFailed(action.state)
        }
    }

}
