/*
 * Binds a list screen whose header, back button and RecyclerView are handed to
 * RecyclerScreenBinding, while this class keeps only the root LinearLayout. The static table
 * assigns those three views to binding slots 1 to 3, and the root takes slot 0. Setting the view
 * model through setVariable writes nothing to any view, and executeBindings only clears the dirty
 * flags that invalidateAll set.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.ui.moreapps.MoreAppsViewModel;

public class MoreAppsBinding extends RecyclerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each view id is mapped to the binding-array slot that the private constructor later
        // casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public MoreAppsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private MoreAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order (back button from slot 2, header
        // from slot 1, list from slot 3), not in slot order.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setMoreAppsItem(MoreAppsViewModel moreAppsViewModel) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted. Any other id returns false, so the caller can tell the variable
        // was not taken.
        if (36 == variableId) {
            setMoreAppsItem((MoreAppsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a pending full pass. Because it is nonzero, hasPendingBindings reports
            // true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
