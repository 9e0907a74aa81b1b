/*
 * Builds a GamesController from the preferences store, resource helper and questions repo passed
 * in, handed to its constructor in that order.
 */
package top.fenvolin.quiz.di.modules

import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.GamesController
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.ResourceHelper

class QuizDataModule {

    fun provideGamesController(
        prefsProvider: PrefsStore,
        resourceProvider: ResourceHelper,
        questionsRepo: QuestionsRepo
    ) = GamesController(prefsProvider, resourceProvider, questionsRepo)
}
