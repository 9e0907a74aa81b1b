/*
 * Stores the given activity injector into the App's activityInjector field and does nothing else.
 */
package top.fenvolin.quiz;

import dagger.android.DispatchingAndroidInjector;

public final class App_MembersInjector {
    public static void injectAndroidInjector(App app, DispatchingAndroidInjector<Object> activityInjector) {
        app.activityInjector = activityInjector;
    }
}
