/*
 * Tracks which server content (question releases, facts, ads, categories) the app has already
 * applied. fetchSyncList downloads a sync list and stores it as JSON in PrefsStore; every query
 * parses that JSON again and compares its numbers with markers saved under separate keys, and the
 * mark methods move those markers forward. clearPending wipes the list and every marker and
 * records the current VERSION.
 */
package top.fenvolin.quiz.data.repos

import android.content.Context
import com.google.gson.Gson
import top.fenvolin.quiz.data.models.ReleaseInfo
import top.fenvolin.quiz.data.models.SyncList
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.network.ApiService

class SyncListRepoImpl(
    private val api: ApiService,
    prefsProvider: PrefsStore,
    context: Context,
) : SyncListRepo {
    private val prefs = prefsProvider
    /**
     * A default Gson, separate from the network one, both writes and reads the stored list, so the
     * same settings apply in each direction.
     */
    private val gson = Gson()

    override fun getPendingReleases(): ArrayList<ReleaseInfo> {
        val syncList = getSyncList()
        val lastLocalId = prefs.getLong(SYNC_QUESTIONS_KEY, -1L)
        return arrayListOf<ReleaseInfo>().apply {
            // Keeps releases newer than the last applied id; with ids 3, 5, 7 and a stored 5 the
            // result is [7], and with no marker (-1) all three are returned.
            syncList?.releases?.filter { it.id > lastLocalId }?.let { addAll(it) }
        }
    }

    override fun markFactsSynced() {
        // Does nothing when no list is stored or it has no facts value.
        prefs.putLong(SYNC_FACTS_KEY, getSyncList()?.facts ?: return)
    }

    override fun isCategoriesSynced(): Boolean {
        return getSyncList()?.categories == prefs.getLongByKey(SYNC_CATEGORIES_KEY)
    }

    override suspend fun fetchSyncList() {
        prefs.getLanguage()
        api.getSyncList().await().apply {
            saveSyncList(this)
        }
    }

    override fun markReleaseApplied(release: ReleaseInfo) {
        // Stores the id exactly as given, so applying a lower id after a higher one moves the
        // marker back and makes older releases pending again.
        prefs.putLong(SYNC_QUESTIONS_KEY, release.id)
    }

    override fun isUpToDate(): Boolean = prefs.getStringByKey(VERSION_KEY) == VERSION

    override fun isAdsSynced(): Boolean {
        return getSyncList()?.ads == prefs.getLongByKey(SYNC_ADS_KEY)
    }

    override fun isQuestionsSynced(): Boolean {
        // Only the highest release id counts; with no stored list the left side is null and the
        // check fails.
        return getSyncList()?.releases?.maxByOrNull { it.id }?.id == prefs.getLong(SYNC_QUESTIONS_KEY, -1L)
    }

    override fun isFactsSynced(): Boolean {
        return getSyncList()?.facts == prefs.getLongByKey(SYNC_FACTS_KEY)
    }

    override fun markAdsSynced() {
        getSyncList()?.ads?.apply {
            prefs.putLong(SYNC_ADS_KEY, this)
        }
    }

    override fun clearPending() {
        listOf(SYNC_LIST_KEY, SYNC_FACTS_KEY, SYNC_ADS_KEY, SYNC_CATEGORIES_KEY, SYNC_QUESTIONS_KEY).forEach { prefs.removeKey(it) }
        // Writing VERSION here is what makes isUpToDate return true after a wipe.
        prefs.putString(VERSION_KEY, VERSION)
    }

    private fun saveSyncList(syncList: SyncList?) {
        // A null list leaves the previously saved JSON in place.
        syncList?.apply { gson.toJson(this).let { prefs.putString(SYNC_LIST_KEY, it) } }
    }

    fun getSyncList(): SyncList? {
        // Parses again on every call, so each check sees the most recently saved list.
        return prefs.getStringByKey(SYNC_LIST_KEY).let { gson.fromJson(it, SyncList::class.java) }
    }


    companion object {
        private const val SYNC_LIST_KEY = "sync_list"
        private const val SYNC_FACTS_KEY = "sync_facts"
        private const val SYNC_ADS_KEY = "sync_ads"
        private const val SYNC_CATEGORIES_KEY = "sync_categories"
        private const val SYNC_QUESTIONS_KEY = "sync_questions"
        private const val VERSION_KEY = "version_wipe"

        /**
         * Compared with the stored value in isUpToDate to decide whether clearPending must run.
         */
        const val VERSION = "3.0.0"
    }
}
