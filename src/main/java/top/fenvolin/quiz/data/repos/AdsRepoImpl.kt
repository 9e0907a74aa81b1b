/*
 * Stores native ads in an ObjectBox box that sync fills from the API and that the screen-specific
 * getters read back. Facts ads come back as a sorted list. The main ad is rationed by a per-ad
 * call counter stored in the box itself, so the count carries over between calls.
 */
package top.fenvolin.quiz.data.repos

import android.content.Context
import com.google.gson.Gson
import io.objectbox.Box
import io.objectbox.BoxStore
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.di.providers.BoxStoreProvider
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.network.ApiService

class AdsRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ApiService,
    private val syncListRepo: SyncListRepo,
    private val prefsProvider: PrefsStore,
    context: Context
) : AdsRepo {

    private val box: BoxStore = container.boxStore
    private val gson = Gson()
    private val adsBox: Box<NativeAds> = box.boxFor(NativeAds::class.java)

    override fun clearAds() {
        adsBox.removeAll()
    }

    override fun hasAds(): Boolean {
        return adsBox.count() > 0
    }

    /**
     * Ads are fetched first and the sync marker is written only after the fetch succeeds, so a
     * failed fetch leaves the marker as it was.
     */
    override suspend fun sync() {
        prefsProvider.getLanguage()
        getAds()
        syncListRepo.markAdsSynced()
    }

    override fun getFactsAds(): List<NativeAds> {
        // Keeps only enabled ads for the facts screen, in ascending order value.
        return adsBox.all.filter { it.screen == "facts" && it.turnedOn }
            .sortedWith(AdsOrderComparator())
            .toList()
    }

    // The main-screen ad is handed out only once every `order` calls
    override fun nextMainAd(): NativeAds? {
        // Only the first enabled main-screen ad that the box returns is considered; other main ads
        // are not counted here.
        val ad = adsBox.all.firstOrNull { it.turnedOn && it.screen == "main" }
        if (ad != null) {
            ad.calledTimes++
            if (ad.calledTimes >= ad.order) {
                ad.calledTimes = 0
                adsBox.put(ad)
                return ad
            } else {
                // The increment is saved even when no ad is returned, so the count carries over to
                // the next call.
                adsBox.put(ad)
            }
        }
        return null
    }

    private suspend fun getAds() {
        val resp = api.getAds().await()
        val sorted = resp.sortedWith(AdsSyncComparator())
        adsBox.put(sorted)
    }

    class AdsSyncComparator : Comparator<NativeAds> {
        override fun compare(a: NativeAds, b: NativeAds) = compareValues(a.id, b.id)
    }

    class AdsOrderComparator : Comparator<NativeAds> {
        override fun compare(a: NativeAds, b: NativeAds) = compareValues(a.order, b.order)
    }
}
