/*
 * Holds the splash screen's views and its bindable SplashViewModel for a subclass binding. The
 * constructor stores six views as public final fields, which callers read directly, and passes the
 * observable slot count to ViewDataBinding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.splash.SplashViewModel;

/**
 * Shared base for the splash screen; the info layout is passed in but not stored.
 */
public abstract class SplashBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final FrameLayout logoFrame;
    @NonNull
    public final TextView privacyLink;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView termsLink;
    /**
     * This field is protected and has no setter in this class, so only a subclass or code in this
     * package can assign it. Readers must allow for null.
     */
    @Bindable
    protected SplashViewModel viewModel;
    protected SplashBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull FrameLayout bottomFrame
        , @NonNull Button retryButton
        , @NonNull LinearLayout infoLayout
        , @NonNull FrameLayout logoFrame
        , @NonNull TextView privacyLink
        , @NonNull ProgressBar loadingBar
        , @NonNull TextView termsLink
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to create for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.retryButton = retryButton;
        this.logoFrame = logoFrame;
        this.privacyLink = privacyLink;
        this.loadingBar = loadingBar;
        this.termsLink = termsLink;
    }

}
