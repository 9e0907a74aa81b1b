/*
 * Abstract data-binding base that holds two ActionRunner slots, a primary and a secondary, which
 * subclasses assign through their setters and read when binding views.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseQuizBinding extends ViewDataBinding {
    protected top.fenvolin.quiz.utils.ActionRunner mPrimaryItem;
    protected top.fenvolin.quiz.utils.ActionRunner mSecondaryItem;

    protected BaseQuizBinding(Object _bindingComponent, View _root,
                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
