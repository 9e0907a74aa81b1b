/*
 * Abstract data-binding base for the lives layout. A concrete subclass locates four views and
 * passes them to the constructor, which exposes them as public final fields. The class also holds
 * the LivesViewModel that the subclass binds into those views.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.common.lives.LivesViewModel;

public abstract class LivesBaseBinding extends ViewDataBinding {

    protected LivesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ImageButton backButton
        , FrameLayout container
        , Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.backButton = backButton;
        this.container = container;
        this.actionButton = actionButton;
    }

    public final ImageView icon;
    public final ImageButton backButton;
    public final FrameLayout container;
    public final Button actionButton;

    /**
     * Null here; LivesBinding.setViewModel assigns it before requesting a rebind.
     */
    protected LivesViewModel viewModel;
}
