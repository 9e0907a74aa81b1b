/*
 * Holds the question shown on the history question screen and its category title as observable
 * fields for data binding. loadQuestion fills both from the repositories, the fragment reads
 * questionLiveData in its click handlers, and updateQuestionAction writes the held question back
 * through QuestionsRepo.
 */
package top.fenvolin.quiz.ui.history.question

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.utils.ActionRunner

class HistoryQuestionViewModel(
    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val analyticsProvider: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Null until loadQuestion finds a question, and set back to null by an unknown id.
     */
    val questionLiveData = ObservableField<Question>()
    val categoryTitleLiveData = ObservableField<String>()

    /**
     * An unknown id sets the question to null and leaves the category title at its previous value,
     * as does category 0 (random questions), which has no stored category.
     */
    fun loadQuestion(id: Long) {
        val question = questionsRepo.findById(id)
        questionLiveData.set(question)
        if (question != null && question.category != 0L) {
            val category = categoriesRepo.getCategory(question.category)
            categoryTitleLiveData.set(category.title)
        }
    }


    /**
     * Saves whichever question is held when it runs; with none loaded, only the click is tracked.
     */
    val updateQuestionAction = ActionRunner {
        viewModelScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }

        val question = questionLiveData.get()
        if (question != null) {
            questionsRepo.save(question)
        }
    }

    fun trackQuestion(categoryId: Long, questionId: Long) {
        // Both ids are passed on unchanged; the fragment takes them from the loaded question.
        analyticsProvider.logSettingsProgress(categoryId, questionId)
    }
}
