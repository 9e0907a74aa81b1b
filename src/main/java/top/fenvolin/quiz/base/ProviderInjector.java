/*
 * Assigns a PrefsStore to a view model's provider field from outside the view model class.
 */
package top.fenvolin.quiz.base;

import top.fenvolin.quiz.di.providers.PrefsStore;

public final class ProviderInjector {
    public static void setProvider(BaseViewModel instance, PrefsStore object) {
        instance.provider = object;
    }
}
