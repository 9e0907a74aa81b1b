/*
 * Builds the networking stack in a chain: optional logging, an OkHttpClient, a Gson with custom
 * adapters wrapped in a converter factory, and one Retrofit.Builder from which two Retrofit
 * instances are made, one for the quiz data API and one for the Tumblr blog API. Each provider
 * takes the previous provider's output, so the services depend on every step before them.
 */
package top.fenvolin.quiz.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import top.fenvolin.quiz.data.converters.BooleanSerializer
import top.fenvolin.quiz.data.converters.DateSerializer
import top.fenvolin.quiz.data.converters.ModelTypeConverter
import top.fenvolin.quiz.network.ApiService
import top.fenvolin.quiz.network.TumblrApiService
import java.lang.reflect.Modifier
import java.util.Date
import java.util.concurrent.TimeUnit
import top.fenvolin.quiz.network.serverUrl

class NetworkModule {
    companion object {
        /**
         * Ends in a slash, which Retrofit requires of a base URL; it is passed through serverUrl
         * before use.
         */
        private const val DATA_URL = "https://data.quiz.example/geography_en/"
        /**
         * In seconds, applied to both the connect and read timeouts.
         */
        private const val TIMEOUT = 20L
    }

    /**
     * Returning null means provideOkHttpClient adds no interceptor.
     */
    fun provideLogging(): HttpLoggingInterceptor? =
        null

    fun provideOkHttpClient(logging: HttpLoggingInterceptor?): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .apply { logging?.let { addInterceptor(it) } }
            .build()

    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    fun provideDateSerializer(): DateSerializer = DateSerializer()
    fun provideBooleanSerializer(): BooleanSerializer = BooleanSerializer()
    /**
     * Boolean is registered for both the primitive and boxed type so both forms go through the
     * same serializer; fields marked final, transient or static are skipped in both directions,
     * and since a Kotlin val compiles to a final field, only var properties are read and written;
     * nulls are written out as JSON null.
     */
    fun provideGson(
        booleanSerializer: BooleanSerializer,
        dateSerializer: DateSerializer,
        stringSerializer: ModelTypeConverter
    ): Gson =
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .registerTypeAdapter(Date::class.java, dateSerializer)
            .registerTypeAdapter(String::class.java, stringSerializer)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanSerializer)
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanSerializer)
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .setPrettyPrinting()
            .create()

    /**
     * The same builder feeds both Retrofit providers; build copies its state, so a later baseUrl
     * call does not change a Retrofit already built.
     */
    fun provideRetrofitBuilder(
        gsonConverterFactory: GsonConverterFactory,
        client: OkHttpClient
    ): Retrofit.Builder =
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(gsonConverterFactory)

    fun provideDataRetrofit(retrofitPublicBuilder: Retrofit.Builder): Retrofit =
        retrofitPublicBuilder
            .baseUrl(serverUrl(DATA_URL))
            .build()

    fun provideApi(retrofitDataPublic: Retrofit): ApiService =
        retrofitDataPublic.create(ApiService::class.java)

    fun provideTumblrRetrofit(retrofitPublicBuilder: Retrofit.Builder): Retrofit =
        retrofitPublicBuilder
            .baseUrl(serverUrl("https://api.tumblr.com/v2/blog/"))
            .build()

    fun provideTumblrApi(retrofitTumblr: Retrofit): TumblrApiService =
        retrofitTumblr.create(TumblrApiService::class.java)
}
