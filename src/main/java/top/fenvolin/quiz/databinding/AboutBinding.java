/*
 * Binds the about screen layout to an AboutViewModel. The constructor maps the inflated view tree
 * into a slot array, hands the fixed views to AboutBindingBase and keeps the root and title text
 * itself. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and, if either bit is set, writes the view
 * model's version string into the title text. No observables are registered, so only a new view
 * model or a full invalidation updates the view.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.engeography.R;

public class AboutBinding extends AboutBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are left to the tagged
     * root and title text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.actionTC, 4);
        sViewsWithIds.put(R.id.actionPP, 5);
        sViewsWithIds.put(R.id.actionContactUs, 6);
    }

    private final LinearLayout rootLayout;
    private final TextView titleText;
    /**
     * Starts with every bit set so the first pass binds everything; the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks a new view model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (ImageButton) bindings[3], (ConstraintLayout) bindings[2]);
        this.rootLayout =  (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.titleText =  (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered with a local field count of 0.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: viewModel variable id
        if (36 == variableId) {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout; a value of the wrong type fails the cast.
            setViewModel((top.fenvolin.quiz.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(top.fenvolin.quiz.ui.about.AboutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during binding sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        top.fenvolin.quiz.ui.about.AboutViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both the view model bit and the invalidation bit; with a null view model
        // the title text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.version
                viewModelVersion = viewModel.getVersion();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelVersion);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
