/*
 * Declares the quiz backend's Retrofit calls. Each returns a Deferred that resolves to parsed
 * JSON, or to a raw body for the database file.
 */
package top.fenvolin.quiz.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Fact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.SyncList

interface ApiService {
    @GET("facts.json")
    fun getFacts(): Deferred<ArrayList<Fact>>

    @GET("ads.json")
    fun getAds(): Deferred<ArrayList<NativeAds>>

    @Streaming
    @GET("release/{name}.cdb")
    fun downloadDatabase(@Path("name") name: String): Deferred<ResponseBody>

    @GET("categories.json")
    fun getCategories(): Deferred<ArrayList<Category>>

    @GET("list.json")
    fun getSyncList(): Deferred<SyncList>
}
