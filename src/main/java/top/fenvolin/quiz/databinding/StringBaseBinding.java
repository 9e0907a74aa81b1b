/*
 * Abstract base for a binding with one String variable, held in the protected text field, with
 * setText left abstract for the concrete binding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringBaseBinding extends ViewDataBinding {
    // variables
    protected String text;

    protected StringBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String Text);
}
