/*
 * Holds the settings screen's views and its bindable view model. The constructor receives the
 * views found by SettingsBinding, keeps six of them as public final fields for callers, and hands
 * the observable slot count to ViewDataBinding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.settings.SettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button primaryButton;
    /**
     * SettingsBinding keeps the selection in step with the view model's languageIndex in both
     * directions.
     */
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Button resetButton;
    /**
     * SettingsBinding passes !loading to this button's visibility and loading to the progress
     * bar's visibility, so the two alternate.
     */
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Set by SettingsBinding.setViewModel and read both by its executeBindings and by its inverse
     * listeners at each user change. It may be null.
     */
    @Bindable
    protected SettingsViewModel viewModel;
    protected SettingsBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageButton back
        , @NonNull ConstraintLayout header
        , @NonNull Button primaryButton
        , @NonNull Spinner spinner
        , @NonNull Button resetButton
        , @NonNull Button secondaryButton
        , @NonNull ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.primaryButton = primaryButton;
        this.spinner = spinner;
        this.resetButton = resetButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }

}
