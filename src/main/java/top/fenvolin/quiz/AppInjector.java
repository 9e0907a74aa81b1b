package top.fenvolin.quiz;

import dagger.android.e;

public final class AppInjector {
    /**
     * Assigns the given injector to the app's activityInjector field, replacing any earlier value.
     */
    public static void setInjector(App app, e<Object> e) {
        app.activityInjector = e;
    }
}
