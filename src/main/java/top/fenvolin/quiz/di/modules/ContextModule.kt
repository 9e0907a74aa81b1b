/*
 * Creates an InAppUpdater from the given Context.
 */
package top.fenvolin.quiz.di.modules

import android.content.Context
import top.fenvolin.quiz.di.providers.InAppUpdater

class ContextModule {

    fun provideInAppUpdater(context: Context) = InAppUpdater(context)
}
