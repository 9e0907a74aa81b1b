/*
 * Exercises QuestionsRepoImpl against a MockWebServer and an object store opened by
 * BoxStoreProvider under the name "words-1" on the Robolectric context. setUp gives the repo the
 * same API, SharedPrefsStore and SyncListRepoImpl instance that the test drives. As a result, a
 * sync works from the releases that syncList fetched and marks them applied there. One test runs
 * the network sync end to end. The others save questions directly and check how the answered field
 * decides random picks, unanswered checks and resets.
 */
package top.fenvolin.quiz.data.repos

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.di.providers.BoxStoreProvider
import top.fenvolin.quiz.di.providers.SharedPrefsStore

@RunWith(RobolectricTestRunner::class)
class QuestionsRepoImplTest {

    /**
     * Responses are served in the order they are enqueued, so each test enqueues the list before
     * the release that the list names.
     */
    private val server = MockWebServer()
    private lateinit var syncList: SyncListRepoImpl
    private lateinit var repo: QuestionsRepoImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = testApi(server)
        val prefs = SharedPrefsStore(context)
        syncList = SyncListRepoImpl(api, prefs, context)
        // The repo receives the syncList instance rather than a separate one, so the pending
        // releases it downloads are exactly the ones fetched through syncList.
        repo = QuestionsRepoImpl(BoxStoreProvider(context, "words-1"), api, syncList, prefs, context)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun syncStoresAReleaseAndMarksItApplied() = runBlocking<Unit> {
        server.enqueue(MockResponse().setBody(LIST))
        server.enqueue(MockResponse().setBody(RELEASE))
        syncList.fetchSyncList()
        val progress = mutableListOf<Int>()

        repo.sync { progress.add(it) }

        // The first request taken is the list fetch; only the second one belongs to the release.
        server.takeRequest()
        // The request path is built from the release's name r1 in the list.
        assertEquals("/release/r1.cdb", server.takeRequest().path)
        assertEquals(listOf(1L, 2L, 3L), repo.getAll().map { it.id })
        assertEquals("Paris", repo.findById(1)?.answer)
        assertEquals(2L, repo.findById(3)?.category)
        // After the sync, r1 counts as applied, so nothing remains pending in syncList.
        assertTrue(syncList.getPendingReleases().isEmpty())
        // The progress callback reports 0 first and 100 last over the sync.
        assertEquals(0, progress.first())
        assertEquals(100, progress.last())
    }

    @Test
    fun randomUnansweredQuestionPerCategory() {
        val first = question(1, category = 1, answered = 0)
        repo.save(first)
        // By these asserts, 0 is what counts as unanswered; both a positive value (1 000) and a
        // negative one (-1 000) count as answered.
        repo.save(question(2, category = 1, answered = 1_000))
        repo.save(question(3, category = 2, answered = 0))

        assertEquals(1L, repo.findRandomUnanswered(1)?.id)
        // Category 0 draws from all categories here: ids 1 and 3 are both candidates, while id 2
        // is excluded as answered.
        assertTrue(repo.findRandomUnanswered(0)!!.id in setOf(1L, 3L))

        first.answered = -1_000
        repo.save(first)
        // With both category 1 questions now nonzero, no pick remains there, but category 0 still
        // has id 3.
        assertNull(repo.findRandomUnanswered(1))
        assertFalse(repo.hasUnanswered(1))
        assertTrue(repo.hasUnanswered(0))
        assertEquals(3L, repo.findRandomUnanswered(0)?.id)
    }

    @Test
    fun resetOfACategoryAndOfAllProgress() {
        repo.save(question(1, category = 1, answered = 1_000))
        repo.save(question(2, category = 1, answered = -1_000))
        repo.save(question(3, category = 2, answered = 1_000))

        repo.resetCategory(1)
        // Only category 1 goes back to 0, from both 1 000 and -1 000; category 2 keeps its 1 000.
        assertEquals(listOf(0L, 0L, 1_000L), repo.getAll().map { it.answered })

        repo.resetProgress()
        assertEquals(listOf(0L, 0L, 0L), repo.getAll().map { it.answered })
    }

    private fun question(id: Long, category: Long, answered: Long) = Question().also {
        it.id = id
        it.category = category
        it.answered = answered
    }

    companion object {
        /**
         * The list names one release, r1, and the release request path is built from that name.
         */
        private const val LIST = """{"ads": 0, "facts": 0, "categories": 0,
            "releases": [{"id": 1, "name": "r1", "size": 0}]}"""
        private const val RELEASE = """[
            {"id": 1, "question": "Capital of France?", "answer": "Paris", "variantA": "Lyon", "variantB": "Nice", "variantC": "Lille", "category": 1},
            {"id": 2, "question": "Capital of Peru?", "answer": "Lima", "variantA": "Cusco", "variantB": "Quito", "variantC": "Arequipa", "category": 1},
            {"id": 3, "question": "Longest river?", "answer": "Nile", "variantA": "Amazon", "variantB": "Yangtze", "variantC": "Danube", "category": 2}]"""
    }
}
