/*
 * Keeps questions in an ObjectBox box and fills it from the releases the sync list reports as
 * pending. Lookups of unanswered questions share one query, which filters on answered == 0 and
 * also on the category unless that is 0. Resets set answered back to 0 and write the questions
 * back in a single put.
 */
package top.fenvolin.quiz.data.repos

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.di.providers.BoxStoreProvider
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.network.ApiService
import top.fenvolin.quiz.network.DownloadProgressListener
import top.fenvolin.quiz.network.ProgressResponseBody

class QuestionsRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ApiService,
    private val syncListRepo: SyncListRepo,
    prefsProvider: PrefsStore,
    context: Context
) : QuestionsRepo {

    private val box: BoxStore = container.boxStore
    private val gson = Gson()
    private val questionBox: Box<Question> = box.boxFor(Question::class.java)

    override fun clearAll() {
        questionBox.removeAll()
    }

    override fun hasQuestions(): Boolean {
        return questionBox.count() > 0
    }

    override fun getAll(): List<Question> {
        return questionBox.all
    }

    override fun findById(id: Long): Question? {
        return questionBox.get(id)
    }

    override fun findRandomUnanswered(categoryId: Long): Question? {
        // Loads every matching question and picks one at random, returning null when none is left.
        return unansweredQuery(categoryId).find().randomOrNull()
    }

    override fun hasUnanswered(categoryId: Long): Boolean {
        return unansweredQuery(categoryId).count() > 0
    }

    override fun save(question: Question) {
        questionBox.put(question)
    }

    override fun query(): QueryBuilder<Question> {
        return questionBox.query()
    }

    override fun resetCategory(categoryId: Long) {
        // Only this category's questions are reset; with category 0 this matches questions stored
        // under 0 only, unlike unansweredQuery.
        val questions = questionBox.query().equal(Question_.category, categoryId).build().find()
        questions.forEach { it.answered = 0 }
        questionBox.put(questions)
    }

    override fun resetProgress() {
        val questions = questionBox.all
        questions.forEach { it.answered = 0 }
        questionBox.put(questions)
    }

    /**
     * Each release (release/{name}.cdb, a JSON array of questions) is stored and marked applied
     * before the next one is fetched, so an interrupted sync goes on from the release it stopped
     * at. Progress is shared out evenly between the releases.
     */
    override suspend fun sync(onProgress: (Int) -> Unit) {
        val releases = syncListRepo.getPendingReleases()
        // lastProgress is shared by the listeners of every release, so a percentage that was
        // already reported is not sent again.
        var lastProgress = 0
        onProgress(lastProgress)
        releases.forEachIndexed { index, release ->
            val body = api.downloadDatabase(release.name).await()
            val listener = object : DownloadProgressListener {
                override fun onProgress(bytesRead: Long, totalLength: Long, lastRead: Long, isDone: Boolean) {
                    // Without a Content-Length the size from the sync list stands in for it.
                    val total = if (totalLength > 0) totalLength else release.size
                    if (total <= 0) return
                    val percent = (bytesRead * 100 / total).coerceAtMost(100L).toInt()
                    // For example, with 4 releases and the third one (index 2) half read, this
                    // gives (200 + 50) / 4 = 62 by integer division.
                    val progress = (index * 100 + percent) / releases.size
                    if (progress != lastProgress) {
                        lastProgress = progress
                        onProgress(progress)
                    }
                }
            }
            // Gson parses the body as it streams, on the IO dispatcher, and use closes the reader
            // even if parsing throws.
            val questions = withContext(Dispatchers.IO) {
                ProgressResponseBody(body, listener).charStream().use {
                    gson.fromJson<ArrayList<Question>>(it, questionListType)
                }
            }
            questionBox.put(questions)
            // The release is marked only after its put succeeds; a failed download or parse ends
            // the loop and leaves this release and the later ones pending.
            syncListRepo.markReleaseApplied(release)
        }
        // This is sent even when there are no pending releases, so in that case the caller sees 0
        // and then 100.
        onProgress(100)
    }

    private fun unansweredQuery(categoryId: Long): Query<Question> {
        val builder = questionBox.query().equal(Question_.answered, 0L)
        if (categoryId != 0L) {
            builder.equal(Question_.category, categoryId)
        }
        return builder.build()
    }

    companion object {
        /**
         * Built once; the TypeToken keeps the ArrayList<Question> element type that Gson needs and
         * that erasure would otherwise lose.
         */
        private val questionListType = object : TypeToken<ArrayList<Question>>() {}.type
    }
}
