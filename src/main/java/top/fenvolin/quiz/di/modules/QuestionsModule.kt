package top.fenvolin.quiz.di.modules

import android.content.Context
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.QuestionProvider

class QuestionsModule {

    /**
     * Builds a QuestionProvider from the context and questions repo.
     */
    fun provideQuestionsProvider(context: Context, questionsRepo: QuestionsRepo) = QuestionProvider(context, questionsRepo)
}
