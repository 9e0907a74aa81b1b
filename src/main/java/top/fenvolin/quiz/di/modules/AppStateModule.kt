/*
 * Supplies a LivesRegenerator built on the PrefsStore passed in.
 */
package top.fenvolin.quiz.di.modules

import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PrefsStore

class AppStateModule {

    fun provideLivesRegenerator(prefsProvider: PrefsStore) = LivesRegenerator(prefsProvider)
}
