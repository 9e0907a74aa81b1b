/*
 * Binds the settings screen to stored preferences, the language choice and an image prefetch. Four
 * switches start from stored values at construction. initialize later attaches callbacks that
 * write each change back to preferences. loadLanguages must run before initialize, which reads
 * languageNames by index. Changing languageIndex calls applyLanguage, which saves the code, clears
 * the repositories and fires events.languageEvents. loadQuestionImages fetches question images one
 * at a time with Glide, while progress and loading report the count.
 */
package top.fenvolin.quiz.ui.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.launch

import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.repos.AdsRepo
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.FactRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.data.repos.SyncListRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.ResourceHelper
import top.fenvolin.quiz.network.serverUrl

class SettingsViewModel(
    private val prefsProvider: PrefsStore,
    private val factsRepo: FactRepo,
    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val adsRepo: AdsRepo,
    private val syncListRepo: SyncListRepo,
    private val resourceProvider: ResourceHelper,
    private val context: Context,
    private val analyticsProvider: AnalyticsLogger
) : BaseViewModel() {
    /**
     * Handlers of languageEvents run after applyLanguage has already cleared the repositories.
     */
    val events = ClickEventViewModel()
    val sounds = ObservableBoolean(prefsProvider.isSoundsOn())
    val vibration = ObservableBoolean(prefsProvider.isVibrationOn())
    val splashFact = ObservableBoolean(prefsProvider.isSkipSplash())
    val notifications = ObservableBoolean(prefsProvider.isNotificationsOn())
    val loading = ObservableBoolean(false)
    /**
     * Read by the same index as languageNames, so both arrays must list languages in the same
     * order.
     */
    private val languageCodes = resourceProvider.getStringArray(R.array.language_codes)
    private var totalImages = 0
    /**
     * Counts finished requests, failed or successful, so progress still reaches 100 when some
     * images fail.
     */
    var loadedImages = 0
    val progress = ObservableInt()
    val languageIndex = ObservableInt()
    val languageName = ObservableField<String>()
    private val languageNames = ArrayList<String>()
    private var initialized = false

    /**
     * Takes the head of the list and starts one request. Each Glide callback calls this again with
     * the shortened list, so images load one after another until the list is empty. The caller's
     * list is changed in place.
     */
    private fun loadImage(imageUrls: ArrayList<String>) {
        if (imageUrls.isEmpty()) return
        val imageUrl =
            serverUrl("https://content.quizhost.example/geography_en/images/question/" + imageUrls[0])
        Logger.log(this, "load image $imageUrl")
        // Removed before the request starts, so the callback's recursive call moves on to the next
        // name. remove by value drops the first match, which is index 0 here.
        imageUrls.remove(imageUrls[0])
        Glide.with(context).load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadedImages += 1
                    updateProgress()
                    loadImage(imageUrls) // Load the next image
                    Logger.log(this, "load image yyy")
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadedImages += 1
                    updateProgress()
                    loadImage(imageUrls) // Load the next image
                    Logger.log(this, "load image xxx ${dataSource?.name}")
                    return true
                }

            }).submit()

    }

    /**
     * Gives the integer percentage of finished requests, e.g. 3 of 8 gives 300 / 8 = 37. The zero
     * check avoids dividing by zero before any total is set.
     */
    private fun updateProgress() {
        if (totalImages != 0) {
            progress.set((loadedImages * 100) / totalImages)
            Logger.log(this@SettingsViewModel, "load zzz $loadedImages $totalImages")
            // Loading ends only when every counted name has been attempted.
            if (totalImages == loadedImages) {
                loading.set(false)
            }
        }
    }

    private fun clearRepositories() {
        factsRepo.clearFacts()
        questionsRepo.clearAll()
        categoriesRepo.clearCategories()
        adsRepo.clearAds()
        syncListRepo.clearPending()
    }

    /**
     * The index must be valid in both languageNames and languageCodes. Otherwise the list lookup
     * throws before anything is saved or cleared.
     */
    fun applyLanguage() {
        val index = languageIndex.get()
        languageName.set(languageNames[index])
        prefsProvider.setLanguage(languageCodes[index])
        clearRepositories()
        events.languageEvents.fire()
    }

    fun loadQuestionImages() {
        loading.set(true)
        loadedImages = 0
        // Names that are null or empty are dropped. Duplicate names are kept, and each one counts
        // toward the total.
        val imageNames = questionsRepo.getAll().map { it.image }.filter { !it.isNullOrEmpty() }
        totalImages = imageNames.size
        // If no question has an image, updateProgress is never reached, so loading ends here.
        if (totalImages == 0) loading.set(false)
        // A copy, so loadImage's removals leave the repository's list untouched. The null filter
        // above leaves nothing null under the cast.
        loadImage(ArrayList(imageNames) as ArrayList<String>)

    }

    /**
     * Each switch writes its own preference on every change and logs a click event. The switches
     * are read from preferences at construction, so these callbacks are registered once, after
     * construction; later calls, e.g. from a recreated view, do nothing.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        sounds.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                prefsProvider.setSoundsOn(sounds.get())
                // Runs in viewModelScope, so tracking still in flight is cancelled when the view
                // model is cleared.
                viewModelScope.launch {
                    AnalyticsTracker.track(
                        AnalyticsEvent(EventType.CLICK)
                    )
                }
                Logger.log(this, "sounds.get() ${sounds.get()}")
            }
        })
        vibration.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                prefsProvider.setVibrationOn(vibration.get())
                viewModelScope.launch {
                    AnalyticsTracker.track(
                        AnalyticsEvent(EventType.CLICK)
                    )
                }
                Logger.log(this, "vibration.get() ${vibration.get()}")
            }
        })

        splashFact.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                prefsProvider.setSkipSplash(splashFact.get())
                viewModelScope.launch {
                    AnalyticsTracker.track(
                        AnalyticsEvent(EventType.CLICK)
                    )
                }
                Logger.log(this, "splashFact.get() ${splashFact.get()}")
            }
        })

        notifications.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                prefsProvider.setNotificationsOn(notifications.get())
                viewModelScope.launch {
                    AnalyticsTracker.track(
                        AnalyticsEvent(EventType.CLICK)
                    )
                }
                Logger.log(this, "notifications.get() ${notifications.get()}")

            }
        })

        // A stored code that is not in languageCodes falls back to index 0.
        val language = prefsProvider.getLanguage()
        val index = languageCodes.indexOfLast {
            it == language
        }.let { if (it == -1) 0 else it }

        // Set before the callback is attached, so the starting value does not call applyLanguage
        // or clear the repositories.
        languageIndex.set(index)
        // Throws if loadLanguages has not filled languageNames yet.
        languageName.set(languageNames[index])
        languageIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                applyLanguage()
            }
        })
    }

    /**
     * Clears the names first, so repeated calls replace the list instead of adding to it.
     */
    fun loadLanguages(resources: Resources) {
        languageNames.clear()
        languageNames.addAll(resources.getStringArray(R.array.languages))
    }

    /**
     * Resets question progress only. Preferences, the language and the cleared repositories are
     * left as they are.
     */
    fun resetData() {
        questionsRepo.resetProgress()
        analyticsProvider.logResetAll()
    }


}
