package top.fenvolin.quiz.data.repos

import okhttp3.mockwebserver.MockWebServer
import top.fenvolin.quiz.data.converters.ModelTypeConverter
import top.fenvolin.quiz.di.modules.NetworkModule
import top.fenvolin.quiz.network.ApiService

/** The app's own Retrofit set-up (NetworkModule) pointed at a MockWebServer instead of the data server. */
fun testApi(server: MockWebServer): ApiService {
    val module = NetworkModule()
    // Gson gets the app's own boolean, date and model-type adapters, so mock responses parse
    // exactly as the app parses real ones.
    val gson = module.provideGson(module.provideBooleanSerializer(), module.provideDateSerializer(), ModelTypeConverter())
    // Retrofit needs a base URL ending in "/", and server.url("/") gives the mock server's root in
    // that form.
    return module.provideRetrofitBuilder(module.provideGsonConverterFactory(gson), module.provideOkHttpClient(null))
        .baseUrl(server.url("/"))
        .build()
        .create(ApiService::class.java)
}
