/*
 * Abstract data-binding base that holds two bindable ActionRunner handlers, a primary and a
 * secondary, for a two-button layout. Subclasses supply the view wiring and the setters.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.utils.ActionRunner;

public abstract class ButtonsBinding extends ViewDataBinding {
    @Bindable
    protected ActionRunner primaryHandler;
    @Bindable
    protected ActionRunner secondaryHandler;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
