/*
 * Abstract base for a dialog layout's binding: it exposes the accept button and the close button
 * as public final views, which the subclass constructor fills once after the root view has been
 * mapped.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final ImageButton closeButton;

    protected DialogBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button acceptButton
            , ImageButton closeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.closeButton = closeButton;
    }

}
