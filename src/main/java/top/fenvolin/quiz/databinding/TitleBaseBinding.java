/*
 * Abstract base for a title bar binding: it exposes the subtitle view and holds the title,
 * subtitle, button text and two ActionRunner variables as protected fields, which the concrete
 * binding's setters write and its executeBindings reads.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.utils.ActionRunner;

public abstract class TitleBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView subtitleView;
    // variables
    protected String buttonText;
    protected ActionRunner secondaryAction;
    protected String subtitle;
    protected String title;
    protected ActionRunner primaryAction;

    protected TitleBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
    }
}
