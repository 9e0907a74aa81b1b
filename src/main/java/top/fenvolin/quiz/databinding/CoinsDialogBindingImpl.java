/*
 * Binds a CoinsViewModel to the coins dialog: the coinsLabel count is shown after the
 * coins_in_chest string, and adVisible decides between the confirm button and the progress bar,
 * which always receive opposite values. setViewModel, invalidateAll and the two observable
 * listeners set bits in a four-bit mask. executeBindings snapshots and clears it, rereads only the
 * observables whose bits are set and re-registers listeners on them.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;

public class CoinsDialogBindingImpl extends CoinsDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button needs an id entry; it lands at index 4 after the four tagged
        // views.
        sViewsWithIds.put(R.id.close, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView3;

    public CoinsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoinsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: coinsLabel at 0 and adVisible at 1, as registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both read masks, so this single bit refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 36 routes to setViewModel; other ids return false.
        if (36 == variableId) {
            setViewModel((top.fenvolin.quiz.ui.common.coins.CoinsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, shared by masks 0xd and 0xe, so both observables are reread from the new model and
     * their listeners moved to it.
     */
    public void setViewModel(top.fenvolin.quiz.ui.common.coins.CoinsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is coinsLabel and slot 1 is adVisible, matching the updateRegistration calls; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCoinsChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onAdVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCoinsChanged(androidx.databinding.ObservableInt ViewModelCoinsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like onCoinsChanged, only fieldId 0 marks the flag dirty, and returning true lets the base
     * class request a rebind.
     */
    private boolean onAdVisibleChanged(androidx.databinding.ObservableBoolean ViewModelAdVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one lock, so a change during the pass leaves bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelCoinsLabel = null;
        boolean viewModelAdVisibleInverse = false;
        top.fenvolin.quiz.ui.common.coins.CoinsViewModel viewModel = mViewModel;
        boolean viewModelAdVisibleGet = false;
        java.lang.String coinsInChestViewModelCoinsLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelAdVisible = null;
        int viewModelCoinsLabelGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is invalidate-all 0x8, viewModel 0x4 and coinsLabel 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinsLabel
                        viewModelCoinsLabel = viewModel.getCoinsLabel();
                    }
                    // Passing a null observable here removes the old slot 0 listener when the view
                    // model is cleared.
                    updateRegistration(0, viewModelCoinsLabel);


                    // The count is appended after a space. With label 25 the text is the
                    // coins_in_chest string, a space, then 25; with no view model the number is 0.
                    if (viewModelCoinsLabel != null) {
                        // read viewModel.coinsLabel.get()
                        viewModelCoinsLabelGet = viewModelCoinsLabel.get();
                    }


                    // read @string/coins_in_chest + " " + viewModel.coinsLabel.get()
                    coinsInChestViewModelCoinsLabelGet = mboundView1.getResources().getString(R.string.coins_in_chest) + " " + viewModelCoinsLabelGet;
            }
            // 0xe is 0x8, 0x4 and adVisible 0x2, so a coinsLabel change alone skips this section.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adVisible
                        viewModelAdVisible = viewModel.getAdVisible();
                    }
                    updateRegistration(1, viewModelAdVisible);


                    if (viewModelAdVisible != null) {
                        // read viewModel.adVisible.get()
                        viewModelAdVisibleGet = viewModelAdVisible.get();
                    }


                    // read !(viewModel.adVisible.get())
                    viewModelAdVisibleInverse = !(viewModelAdVisibleGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, coinsInChestViewModelCoinsLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With adVisible true the confirm button gets true and the progress bar false; with no
            // view model adVisible reads false, so the progress bar gets true.
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mboundView3, viewModelAdVisibleInverse);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.confirmButton, viewModelAdVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coinsLabel
        flag 1 (0x2L): viewModel.adVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
