/*
 * Binds a dialog layout that has views but no variables. The constructor maps the root into three
 * slots, hands the two buttons to the base class and schedules one rebind, after which
 * executeBindings only clears the dirty state.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;

public class DialogBinding extends DialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedView = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns: slot 0 is the root layout, so
        // close lands in 1 and accept in 2, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.accept, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two id-mapped views; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedView, sViewsWithIds));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageButton) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 stands for a full rebind; hasPendingBindings stays true until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set and nothing is stored, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
