package top.fenvolin.quiz.data.repos

import top.fenvolin.quiz.data.models.ReleaseInfo

/**
 * Bookkeeping of what the server's list.json says against what has been synced locally.
 */
interface SyncListRepo {

    /**
     * In SyncListRepoImplTest these are the listed releases after the last one marked applied, in
     * list order.
     */
    fun getPendingReleases(): ArrayList<ReleaseInfo>

    fun markFactsSynced()

    fun isCategoriesSynced(): Boolean

    suspend fun fetchSyncList()

    fun markReleaseApplied(release: ReleaseInfo)

    fun isUpToDate(): Boolean

    fun isAdsSynced(): Boolean

    fun isQuestionsSynced(): Boolean

    fun isFactsSynced(): Boolean

    fun markAdsSynced()

    fun clearPending()
}
