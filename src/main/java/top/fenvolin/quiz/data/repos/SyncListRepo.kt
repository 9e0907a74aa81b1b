package top.fenvolin.quiz.data.repos

import top.fenvolin.quiz.data.models.ReleaseInfo

/**
 * Bookkeeping of what the server's list.json says against what has been synced locally.
 */
interface SyncListRepo {

    fun getPendingReleases(): ArrayList<ReleaseInfo>

    fun markFactsSynced()

    fun hasReleases(): Boolean

    suspend fun fetchReleases()

    fun markReleaseApplied(release: ReleaseInfo)

    fun isUpToDate(): Boolean

    fun isSyncing(): Boolean

    fun hasPendingFacts(): Boolean

    fun isComplete(): Boolean

    fun resetAds()

    fun clearPending()
}
