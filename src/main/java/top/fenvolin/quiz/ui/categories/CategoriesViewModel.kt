/*
 * Holds the state for the root category screen. The list starts with a random-questions entry
 * built in code, followed by the repository's root categories. The view model also exposes lives
 * and coins values for data binding. The init block fills the list once; later calls only refresh
 * counts, log analytics, or reset a category's answered questions. Coins and remaining slots are
 * read only when updateCoins and updateRemainingSlots are called.
 */
package top.fenvolin.quiz.ui.categories

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.ResourceHelper

class CategoriesViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo,
    private val livesProvider: LivesRegenerator,
    private val coinsProvider: LivesCounter,
    private val prefsProvider: PrefsStore,
    private val analyticsProvider : AnalyticsLogger,
    private val resourceProvider: ResourceHelper,
) : BaseViewModel() {

    /**
     * After init, index 0 holds the random-questions entry and the root categories follow it.
     */
    private val categories = arrayListOf<Category>()
    val adapter = CategoriesAdapter()
    val loading = ObservableBoolean(true)

    /**
     * Taken once when the view model is built, so observers share this single instance.
     */
    val livesEvent = livesProvider.refreshLives()
    val remainingSlots = ObservableInt()
    /**
     * The same value as remainingSlots, as a plain Int for code that reads it directly.
     */
    var remainingCount = 0
    val coinsEvent = coinsProvider.getCoinsLiveData()
    val coins = ObservableInt()

    /**
     * Returns a one-element list with a title from string resources and a fixed image name. It
     * does not come from the repository.
     */
    private fun fetchRandomCategory(): List<Category> {
        val category = Category()

        category.title = resourceProvider.getString(R.string.random_questions)
        category.image = "random.png"
        return listOf(category)
    }

    fun hasQuestionsLeft(categoryId: Long) = questionsRepo.hasUnanswered(categoryId)

    /**
     * Logs the reset before the repository clears the category's questions, so the event is
     * recorded even if the reset fails.
     */
    fun clearCategory(category: Category) {
        analyticsProvider.logReset(category)
        questionsRepo.resetCategory(category.id)
    }

    fun logCategoryView(categoryId: Long){
        analyticsProvider.logPlay(categoryId)
    }

    /**
     * Logs the play and uses one life. The sub-category version only logs.
     */
    fun unlockWithLives(categoryId: Long) {
        analyticsProvider.logPlayCategory(categoryId)
        livesProvider.useLife()
    }

    init {
        // The adapter is given the list before it is filled; the notify call at the end refreshes
        // the rows.
        adapter.setItems(categories)
        val root = categoriesRepo.getRootCategories()
        val randomCategory = fetchRandomCategory()
        // Added before the root categories so that the random entry lands at index 0, which
        // setFirstCategoryTitle depends on.
        categories.addAll(randomCategory)
        categories.addAll(root)
        adapter.notifyDataSetChanged()

    }
    fun updateCoins(){
        coins.set(coinsProvider.loadCoins())

    }
    fun updateRemainingSlots() {
        val expiryTimes = prefsProvider.getLivesExpiryTimes()
        // With 3 slots and 1 stored expiry time this gives 2. It goes negative if more than three
        // times are stored.
        val available = MAX_LIVES - expiryTimes.size
        remainingCount = available
        remainingSlots.set(available)
    }

    /**
     * Assumes init has run, so index 0 is the random entry. An empty list here would throw
     * IndexOutOfBoundsException.
     */
    fun setFirstCategoryTitle(title: String) {
        categories[0].title = title
    }

}

/**
 * The number of life slots that the remaining-slot count is taken from.
 */
private const val MAX_LIVES = 3
