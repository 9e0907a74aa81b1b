/*
 * Builds one StatsItem for each category that has at least one answered question, once, in the
 * constructor. It reads every category and question from the repos, counts correct and incorrect
 * answers per category, derives the two percentages and hands the result to the adapter the
 * fragment displays.
 */
package top.fenvolin.quiz.ui.stats

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.StatsItem
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo

class StatsViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo
) : BaseViewModel() {

    private val items = ArrayList<StatsItem>()
    val adapter = StatsAdapter()

    init {
        adapter.setItems(items)

        val categories = categoriesRepo.getAllCategories()
        val questions = questionsRepo.getAll()
        // An answered value of 0 marks an unanswered question; a positive value counts as correct
        // and a negative one as incorrect.
        val answeredQuestions = questions.filter { it.answered != 0L }
        val usedCategories = categories.filter { category ->
            answeredQuestions.map { it.category }.contains(category.id)
        }
        // Only categories with an answered question reach this point, so categoryQuestions is
        // never empty and the percentage below never divides by zero. For example, 3 correct and 1
        // incorrect give 75.0 and 25.0.
        val statsList = usedCategories.map { category ->
            StatsItem().also { statsItem ->
                statsItem.image = category.image
                statsItem.title = category.title
                answeredQuestions.filter { category.id == it.category }.let { categoryQuestions ->
                    statsItem.correct = categoryQuestions.count { it.answered > 0 }
                    statsItem.incorrect = categoryQuestions.count { it.answered < 0 }
                    statsItem.correctPercent = statsItem.correct * 100.0 / categoryQuestions.size
                    statsItem.incorrectPercent = 100.0 - statsItem.correctPercent
                }
            }
        }
        items.addAll(statsList)
        adapter.notifyDataSetChanged()
    }
}
