package top.fenvolin.quiz.data.repos

import io.objectbox.query.QueryBuilder
import top.fenvolin.quiz.data.models.Question

/**
 * Local store of questions, filled from the releases by sync. A question's answered is 0 while it
 * is unanswered; category 0 stands for all categories (random questions).
 */
interface QuestionsRepo {

    fun clearAll()

    fun hasQuestions(): Boolean

    fun getAll(): List<Question>

    /**
     * Null when no question has this id.
     */
    fun findById(id: Long): Question?

    fun findRandomUnanswered(categoryId: Long): Question?

    fun hasUnanswered(categoryId: Long): Boolean

    fun save(question: Question)

    /**
     * A raw builder for queries that the methods here don't cover.
     */
    fun query(): QueryBuilder<Question>

    /**
     * Sets answered back to 0 for every question in the category.
     */
    fun resetCategory(categoryId: Long)

    fun resetProgress()

    /**
     * Downloads and stores every pending release, reporting progress from 0 to 100.
     */
    suspend fun sync(onProgress: (Int) -> Unit)
}
