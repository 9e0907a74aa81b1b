/*
 * Abstract base for the history screen's binding: it exposes the back button, favourites checkbox
 * and list as public final views, plus a protected HistoryViewModel that the subclass's setter
 * fills and its bindings read.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.history.HistoryViewModel;

public abstract class HistoryBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CheckBox favouritesCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected HistoryViewModel viewModel;

    /**
     * The header layout is accepted so the arguments line up with the subclass call, but it is not
     * kept in a field; only the other three views are stored.
     */
    protected HistoryBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton backButton
            , CheckBox favouritesCheckBox
            ,  ConstraintLayout header
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.favouritesCheckBox = favouritesCheckBox;
        this.recyclerView = recyclerView;
    }
}
