/*
 * Declares the dagger.android injector for a PrivacyDialog instance, plus its factory interface.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.common.privacy.PrivacyDialog;

public interface PrivacyDialogSubcomponent extends AndroidInjector<PrivacyDialog> {
    public interface Builder extends AndroidInjector.Factory<PrivacyDialog> {
    }
}
