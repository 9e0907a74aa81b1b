package top.fenvolin.quiz.di.modules

import android.content.Context
import top.fenvolin.quiz.di.providers.WordsDbHelper

class WordsDbModule {

    /**
     * Opens the helper with the fixed name "words-1".
     */
    fun provideWordsDbHelper(context: Context) = WordsDbHelper(context, "words-1")
}
