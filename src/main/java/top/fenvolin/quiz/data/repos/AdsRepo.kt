/*
 * Contract for clearing, checking, syncing and handing out stored native ads.
 */
package top.fenvolin.quiz.data.repos

import top.fenvolin.quiz.data.models.NativeAds

interface AdsRepo {

    fun clearAds()

    fun hasAds(): Boolean

    fun getFactsAds(): List<NativeAds>

    fun nextMainAd(): NativeAds?

    suspend fun sync()
}
