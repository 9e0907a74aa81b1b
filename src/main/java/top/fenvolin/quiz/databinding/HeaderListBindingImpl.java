/*
 * Concrete binding for a list layout with a header, back button and recycler view, built on
 * ListScreenBinding. It observes nothing: setVariable accepts only id 36 and hands it to
 * setStatsViewModel, which stores nothing, and executeBindings just clears the dirty flags, so
 * binding passes never touch the views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.ui.stats.StatsViewModel;

public class HeaderListBindingImpl extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the array built by mapBindings: header at 1, back at 2,
        // recycler at 3; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final LinearLayout mRootLayout;



    private long mDirtyFlags = -1;

    public HeaderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 is the total slot count, covering the root plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private HeaderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 1 is cast to ConstraintLayout, so the header view must have that type in the layout
        // or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (ImageButton) objects[2], (ConstraintLayout) objects[1], (RecyclerView) objects[3]);
        mRootLayout = (LinearLayout) objects[0];
        mRootLayout.setTag(null);


        setRootTag(view);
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
            // Only bit 0x2 is ever used; its value matters only in being nonzero for
            // hasPendingBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableTaken = false;
        if (36 == variableId) {
            variableTaken = true;
            setStatsViewModel((StatsViewModel) variable);
        }
        return variableTaken;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    public void setStatsViewModel(StatsViewModel statsViewModel) {


    }
}
