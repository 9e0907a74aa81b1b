/*
 * Holds the views shared by web-page screens such as the privacy policy binding. Callers get the
 * back button and the WebView as public final fields, and the observable slot count is passed on
 * to ViewDataBinding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebPageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final WebView webView;
    protected WebPageBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppBarLayout appbar
        , @NonNull ImageButton back
        , @NonNull Toolbar toolbar
        , @NonNull TextView toolbarTitle
        , @NonNull WebView webView
    ) {
        // PrivacyPolicyBinding passes 0 here, since it registers no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.webView = webView;
    }

}
