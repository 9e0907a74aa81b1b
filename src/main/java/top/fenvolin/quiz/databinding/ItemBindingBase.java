/*
 * Declares the answer row's public text view and the item field that ItemBinding fills through its
 * setItem override, passing the observable count up to ViewDataBinding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.helpers.AnswerOption;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final TextView answerText;
    protected AnswerOption item;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView answerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerText = answerText;
    }

    public abstract void setItem(AnswerOption item);

}
