package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for screens built around a list. The header view passed in is not kept as a field, only
 * backButton and recyclerView.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView recyclerView;

    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ConstraintLayout header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }


}
