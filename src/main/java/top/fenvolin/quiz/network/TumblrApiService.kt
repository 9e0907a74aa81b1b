/*
 * Retrofit call that fetches a blog's posts. url fills the path segment, offset, page_number and
 * api_key go into the query string, and the result comes back through a Deferred.
 */
package top.fenvolin.quiz.network

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import top.fenvolin.quiz.data.models.TumblrResponse

interface TumblrApiService {

    @GET("{url}/posts")
    fun getPostsAsync(
        @Path("url") url: String,
        @Query("offset") offset: Int,
        @Query("page_number") page_number: String,
        @Query("api_key") api_key: String
    ): Deferred<TumblrResponse>
}
