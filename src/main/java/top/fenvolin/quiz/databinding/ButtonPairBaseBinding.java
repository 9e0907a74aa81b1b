/*
 * Abstract data-binding base that holds the two ActionRunner listeners; a concrete subclass stores
 * them through its setters and applies them to its two buttons.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.utils.ActionRunner;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {

    protected ActionRunner firstListener;
    protected ActionRunner secondListener;

    protected ButtonPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
