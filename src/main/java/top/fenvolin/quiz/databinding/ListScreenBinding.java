/*
 * Abstract binding base for list screens that exposes the back button and recycler view as public
 * fields; the root ConstraintLayout argument is passed in by subclasses but not kept.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView recyclerView;

    protected ListScreenBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageButton backButton, ConstraintLayout root,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;

    }

}
