package top.fenvolin.quiz.di.modules

import android.content.Context
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger

class QuestionsModule {

    /**
     * Builds an AnalyticsLogger from the context and questions repo.
     */
    fun provideAnalyticsLogger(context: Context, questionsRepo: QuestionsRepo) = AnalyticsLogger(context, questionsRepo)
}
