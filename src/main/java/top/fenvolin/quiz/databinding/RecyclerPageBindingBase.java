/*
 * Holds the views and the bindable title shared by the recycler page binding. The constructor
 * keeps the close button and RecyclerView as public final fields and passes the observable slot
 * count on to ViewDataBinding.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBindingBase extends ViewDataBinding {
    /**
     * Written by RecyclerPageBinding.setTitle and read in its executeBindings. It may be null.
     */
    @Bindable
    protected String title;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    protected RecyclerPageBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageButton close
        , @NonNull RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.recyclerView = recyclerView;
    }

}
