/*
 * Declares the dagger.android injector for a TermsDialog and its factory.
 */
package top.fenvolin.quiz.di.modules;

import dagger.android.AndroidInjector;
import top.fenvolin.quiz.ui.common.terms.TermsDialog;

public interface TermsDialogSubcomponent extends AndroidInjector<TermsDialog> {
    public interface Builder extends AndroidInjector.Factory<TermsDialog> {
    }
}
