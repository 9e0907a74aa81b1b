/*
 * Holds the about screen's public view references and the view model field shared with
 * AboutBinding, which supplies the views from its slot array in the constructor.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.about.AboutViewModel;

public abstract class AboutBindingBase extends ViewDataBinding {

    public final Button contactUsButton;
    public final TextView privacyPolicyText;
    public final TextView termsText;
    public final ImageButton backButton;
    /**
     * Written by AboutBinding.setViewModel and read in its executeBindings; null until set.
     */
    protected AboutViewModel viewModel;

    protected AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button contactUsButton, TextView privacyPolicyText, TextView termsText, ImageButton backButton, ConstraintLayout header
    ) {
        // The local field count passed here sizes the observable registrations; AboutBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUsButton = contactUsButton;
        this.privacyPolicyText = privacyPolicyText;
        this.termsText = termsText;
        this.backButton = backButton;
    }

}
