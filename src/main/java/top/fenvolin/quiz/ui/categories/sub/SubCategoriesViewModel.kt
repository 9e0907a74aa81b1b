/*
 * Holds the state for one parent category's screen: its child categories, the parent's title, and
 * lives and coins values for data binding. loadCategory must be called to fill the list and title,
 * because nothing is loaded at construction. The other methods read counts on demand, log
 * analytics, or reset a category's questions through the repository. Unlike the root screen,
 * starting a category here does not use a life.
 */
package top.fenvolin.quiz.ui.categories.sub

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PrefsStore

class SubCategoriesViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo,
    private val livesProvider: LivesRegenerator,
    private val coinsProvider: LivesCounter,
    private val prefsProvider: PrefsStore,
    private val analyticsProvider: AnalyticsLogger,
) : BaseViewModel() {

    private val categories = arrayListOf<Category>()
    val adapter = SubCategoriesAdapter()
    val loading = ObservableBoolean(true)
    /**
     * Read once at construction and shared by every observer of this view model.
     */
    val livesEvent = livesProvider.refreshLives()
    var remainingCount: Int = 0               // لحساب فتحات الترشيح المتبقية
    val remainingSlots = ObservableInt()
    val coinsEvent = coinsProvider.getCoinsLiveData()
    val coins = ObservableInt()
    val title = ObservableField<String>()

    fun hasQuestionsLeft(categoryId: Long) = questionsRepo.hasUnanswered(categoryId)

    fun clearCategory(category: Category) {
        analyticsProvider.logReset(category)
        questionsRepo.resetCategory(category.id)
    }

    /**
     * Replaces the shown children with those of categoryId and sets the title from that parent
     * category. Calling it again for another id replaces the list rather than appending to it.
     */
    fun loadCategory(categoryId: Long) {
        adapter.setItems(categories)
        val children = categoriesRepo.getChildCategories(categoryId)
        title.set(categoriesRepo.getCategory(categoryId).title)
        // Cleared before adding so that repeated loads do not stack old children under new ones.
        categories.clear()
        categories.addAll(children)
        adapter.notifyDataSetChanged()
    }
    fun logCategoryView(categoryId: Long){
        analyticsProvider.logPlay(categoryId)
    }
    /**
     * Logs the play event but, unlike the root screen, does not call useLife.
     */
    fun unlockWithLives(categoryId: Long){
        analyticsProvider.logPlayCategory(categoryId)
    }
    fun refreshCoins(){
        coins.set(coinsProvider.loadCoins())
    }
    /**
     * Example: with no stored expiry times the count is 3 - 0 = 3.
     */
    fun updateRemainingSlots() {
        val expiryTimes = prefsProvider.getLivesExpiryTimes()
        // Three slots minus the stored expiry time count, e.g. 3 - 2 = 1. It is not clamped, so
        // more than three stored times give a negative value.
        val available = MAX_LIVES - expiryTimes.size
        remainingCount = available
        remainingSlots.set(available)
    }


}
/**
 * The slot count that stored expiry times are subtracted from.
 */
private const val MAX_LIVES = 3
