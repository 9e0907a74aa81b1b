package top.fenvolin.quiz.di.modules

import android.content.Context
import top.fenvolin.quiz.di.providers.BoxStoreProvider

class WordsDbModule {

    /**
     * Opens the store with the fixed name "words-1".
     */
    fun provideBoxStoreProvider(context: Context) = BoxStoreProvider(context, "words-1")
}
