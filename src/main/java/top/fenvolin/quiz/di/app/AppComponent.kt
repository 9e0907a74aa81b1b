/*
 * Declares an injector for App and a Builder that must receive the Application before build
 * returns the component.
 */
package top.fenvolin.quiz.di.app

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import top.fenvolin.quiz.App

interface AppComponent : AndroidInjector<DaggerApplication> {
    fun inject(app: App)

    interface Builder {
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}
