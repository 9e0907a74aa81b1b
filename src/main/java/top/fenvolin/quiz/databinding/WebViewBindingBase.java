/*
 * Abstract binding base for WebView screens that keeps only the back button and WebView as public
 * fields; the app bar, toolbar and toolbar title arguments are accepted from subclasses but not
 * stored.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final WebView webView;

    protected WebViewBindingBase(Object _bindingComponent, View _root,
                                 int _localFieldCount, AppBarLayout appBar,
                                 ImageButton backButton, Toolbar toolbar, TextView toolbarTitle,
                                 WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.webView = webView;

    }
}
