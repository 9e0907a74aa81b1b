/*
 * Sets up the application process. onCreate creates a notification channel, registers lifecycle
 * callbacks that inject activities, starts EmojiCompat with a downloadable font, and then builds
 * the dependency graph that fills activityInjector. The base context, the application context and
 * configuration changes all pass through the locale helper, so resources follow the chosen
 * language. androidInjector returns activityInjector, so nothing may ask for it before onCreate
 * has finished injecting.
 */
package top.fenvolin.quiz

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.multidex.MultiDexApplication
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import top.fenvolin.engeography.R
import top.fenvolin.quiz.di.app.DaggerAppComponent

open class App : MultiDexApplication(), HasAndroidInjector {

    /**
     * This is set by the inject(this) call at the end of onCreate. Because it is lateinit, reading
     * it before then throws.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>
    /**
     * One delegate serves both attachBaseContext and onConfigurationChanged, so both apply the
     * same locale.
     */
    private val localeHelper = LocaleHelperApplicationDelegate()

    private fun createNotificationChannels() {
        // NotificationChannel exists only from API 26 (O). Older versions have no channels, so the
        // method returns without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name: CharSequence = getString(R.string.channel_name)
        val description = getString(R.string.channel_description)
        // The id comes from resources, so later notifications must post with the same string.
        // Calling this again with an existing id on each start does not create a second channel.
        val channel = NotificationChannel(getString(R.string.channel_id),
                name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description
        val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun attachBaseContext(base: Context) {
        // The context is wrapped before the superclass stores it, so resources read through the
        // application use the chosen locale.
        super.attachBaseContext(localeHelper.attachBaseContext(base))
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return activityInjector
    }

    override fun getApplicationContext(): Context {
        // The locale wrapping runs on every call instead of being stored once.
        return LocaleHelper
            .onAttach(super.getApplicationContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After the superclass applies the new configuration, the helper can reapply its locale on
        // top of it.
        localeHelper.onConfigurationChanged(this)
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        // Registering this before the graph is built is fine, because activities are created only
        // after Application.onCreate returns.
        registerActivityLifecycleCallbacks(ActivityCallbacks())

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The font comes from the Play services font provider. The certificate array lets the
        // system verify the provider's signature.
        val fontRequest = FontRequest("com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs)
        // setReplaceAll makes EmojiCompat draw every emoji with its font, not only those the
        // system lacks. The indicator option draws a marker behind each emoji span it adds.
        EmojiCompat.init(FontRequestEmojiCompatConfig(this, fontRequest)
                .setReplaceAll(true)
                .setEmojiSpanIndicatorEnabled(true))

        // This runs last and injects this instance, which sets activityInjector before any
        // activity can be created.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this)
    }

    /**
     * Injects every activity that hands out injectors to its fragments. It runs while the
     * activity's super.onCreate runs, so the members are set before the rest of its onCreate and
     * before its fragments attach.
     */
    private class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Only activities that implement HasAndroidInjector are injected. All others pass through
         * untouched.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is HasAndroidInjector) {
                AndroidInjection.inject(activity)
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

}
