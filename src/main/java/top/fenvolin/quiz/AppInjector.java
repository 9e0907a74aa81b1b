package top.fenvolin.quiz;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {
    /**
     * Assigns the given injector to the app's activityInjector field, replacing any earlier value.
     */
    public static void setInjector(App app, DispatchingAndroidInjector<Object> e) {
        app.activityInjector = e;
    }
}
