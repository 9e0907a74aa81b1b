/*
 * Abstract binding base exposing the back button, top and bottom frames and recycler view of a
 * category list layout, plus a protected SubCategoriesViewModel slot. The container
 * ConstraintLayout is accepted by the constructor but not stored.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryListBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final RecyclerView recyclerView;
    /**
     * Protected so a concrete binding's setter can assign it; nothing in this class reads it.
     */
    protected top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel mViewModel;

    protected CategoryListBindingBase(Object _bindingComponent, View _root,
                                      int _localFieldCount, ImageButton backButton, FrameLayout topFrame,
                                      ConstraintLayout container, FrameLayout bottomFrame,
                                      RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.recyclerView = recyclerView;

    }

}
