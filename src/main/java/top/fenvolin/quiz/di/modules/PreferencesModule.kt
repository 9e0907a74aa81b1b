/*
 * Supplies a LivesCounter that is given the PrefsStore it receives.
 */
package top.fenvolin.quiz.di.modules

import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.PrefsStore

class PreferencesModule {

    fun provideLivesCounter(prefsProvider: PrefsStore) = LivesCounter(prefsProvider)
}
