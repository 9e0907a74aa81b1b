package top.fenvolin.quiz.di.modules

import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.PrefsStore

class PreferencesModule {

    /**
     * Wraps the prefs store in a LivesCounter.
     */
    fun providePrefsStore(prefsProvider: PrefsStore) = LivesCounter(prefsProvider)
}
