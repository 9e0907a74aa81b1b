/*
 * Binds two ActionRunner variables to the click actions of two buttons inside a LinearLayout.
 * setPrimaryItem and setSecondaryItem, called directly or through setVariable by numeric id, store
 * the runner, set a dirty bit and request a rebind. executeBindings later copies and clears the
 * bits under the lock and reapplies only the buttons whose own bit, or the invalidate-all bit 0x4,
 * is set. No observable fields are registered, so onFieldChange never schedules work.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ButtonsBindingImpl extends BaseQuizBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final Button mFirstButton;
    private final Button mSecondButton;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    
    public ButtonsBindingImpl(androidx.databinding.DataBindingComponent parentBindingComponent, View view) {
        // mapBindings collects 3 tagged views, the root at index 0 and the two buttons at 1 and 2,
        // matching the casts in the private constructor; sViewsWithIds is null, so no views are
        // found by id.
        this(parentBindingComponent, view, ViewDataBinding.mapBindings(parentBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ButtonsBindingImpl(androidx.databinding.DataBindingComponent parentBindingComponent, View view, Object[] objects) {
        super(parentBindingComponent, view, 0);
        this.mRootLayout = (LinearLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mFirstButton = (Button)objects[1];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (Button)objects[2];
        this.mSecondButton.setTag(null);

        setRootTag(view);
        // Marks everything dirty so the first executeBindings applies both click actions even if
        // no variable is ever set, in which case null runners are passed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x4 alone matches both button masks, 0x6 and 0x5.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableTaken = false;
        // Ids not listed fall through and return false, telling the caller the variable was not
        // consumed.
        switch (variableId)
        {
        // Id 27 is the secondary item and 25 the primary; the setters pass the same numbers to
        // notifyPropertyChanged.
        case 27 :
            variableTaken = true;
            setSecondaryItem( 
            (top.fenvolin.quiz.utils.ActionRunner) variable);
        
        break;
        case 25 :
            variableTaken = true;
            setPrimaryItem( 
            (top.fenvolin.quiz.utils.ActionRunner) variable);
        
        break;
        }
        return variableTaken;
    }

    public void setPrimaryItem(top.fenvolin.quiz.utils.ActionRunner PrimaryItem) {
        this.mPrimaryItem = PrimaryItem;
        synchronized(this) {
            // Bit 0x2 marks only the first button; the field itself is written outside the lock,
            // and executeBindings reads whatever value is current when it runs.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setSecondaryItem(top.fenvolin.quiz.utils.ActionRunner SecondaryItem) {
        this.mSecondaryItem = SecondaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then clearing under the lock means a setter running during the pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.fenvolin.quiz.utils.ActionRunner secondaryItem = mSecondaryItem;
        top.fenvolin.quiz.utils.ActionRunner primaryItem = mPrimaryItem;

        // Mask 0x6 is primaryItem plus invalidate-all; for example, after setPrimaryItem alone the
        // flags are 0x2, so this branch runs and the 0x5 branch does not.
        if ((dirtyFlags & 0x6) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setClickAction(this.mFirstButton, primaryItem);
        }
        if ((dirtyFlags & 0x5) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setClickAction(this.mSecondButton, secondaryItem);
        }
    }
    /* flag mapping
        flag 0 (0x1L): secondaryItem
        flag 1 (0x2L): primaryItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
