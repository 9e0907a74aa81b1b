/*
 * Checks SyncListRepoImpl's record of what has been synced. A MockWebServer serves the sync list,
 * and a SharedPrefsStore on the Robolectric context keeps the state. In both tests fetchSyncList
 * runs before the checks that read the fetched list. Marking a release, the facts or the ads as
 * synced then changes what those checks return.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.di.providers.SharedPrefsStore

@RunWith(RobolectricTestRunner::class)
class SyncListRepoImplTest {

    private val server = MockWebServer()
    private lateinit var repo: SyncListRepoImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        repo = SyncListRepoImpl(testApi(server), SharedPrefsStore(context), context)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun pendingReleasesAreTheOnesAfterTheLastApplied() = runBlocking<Unit> {
        server.enqueue(MockResponse().setBody(LIST))
        repo.fetchSyncList()
        assertEquals("/list.json", server.takeRequest().path)
        // Nothing is applied yet, so both listed releases are pending, in list order.
        assertEquals(listOf(1L, 2L), repo.getPendingReleases().map { it.id })
        assertFalse(repo.isQuestionsSynced())

        // Applying releases one at a time removes them from the front of the pending list: first
        // id 1, then id 2.
        repo.markReleaseApplied(repo.getPendingReleases().first())
        assertEquals(listOf(2L), repo.getPendingReleases().map { it.id })

        repo.markReleaseApplied(repo.getPendingReleases().first())
        assertTrue(repo.getPendingReleases().isEmpty())
        // Questions count as synced only once no listed release is left pending.
        assertTrue(repo.isQuestionsSynced())
    }

    @Test
    fun upToDateChecks() = runBlocking<Unit> {
        // A fresh store is not up to date before any list is fetched; clearPending alone turns
        // that to true.
        assertFalse(repo.isUpToDate())
        repo.clearPending()
        assertTrue(repo.isUpToDate())

        server.enqueue(MockResponse().setBody(LIST))
        repo.fetchSyncList()
        assertFalse(repo.isFactsSynced())
        repo.markFactsSynced()
        assertTrue(repo.isFactsSynced())

        assertFalse(repo.isAdsSynced())
        repo.markAdsSynced()
        assertTrue(repo.isAdsSynced())
    }

    companion object {
        /**
         * Nonzero counts for ads, facts and categories, and two releases with ids 1 and 2.
         */
        private const val LIST = """{"ads": 7, "facts": 5, "categories": 3,
            "releases": [{"id": 1, "name": "r1", "size": 100}, {"id": 2, "name": "r2", "size": 100}]}"""
    }
}
