/*
 * Abstract data-binding base for a layout that shows one fact. It keeps the fact TextView passed
 * to its constructor and two bindable values, an InterestingFact and a visibility flag, whose
 * setters subclasses implement.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.InterestingFact;

public abstract class FactBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView factText;
    @Bindable
    protected InterestingFact fact;
    /**
     * A boxed Boolean, so callers may pass null.
     */
    @Bindable
    protected Boolean factVisible;

    protected FactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView factText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.factText = factText;
    }
    public abstract void setFact(@Nullable InterestingFact fact);
    public abstract void setFactVisible(@Nullable Boolean factVisible);
}
