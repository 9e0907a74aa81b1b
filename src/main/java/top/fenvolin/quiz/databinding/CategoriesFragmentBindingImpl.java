/*
 * Connects a CategoriesViewModel to the category screen: coins and remainingSlots are written as
 * text into two TextViews, and the negated loading flag drives the visibility of the header and
 * footer frames. Changes reach the views through a five-bit dirty mask. setViewModel,
 * invalidateAll and the three observable listeners set bits, requestRebind schedules
 * executeBindings, and executeBindings reads and clears the mask under a lock and refreshes only
 * the views whose bits are set. Each pass also re-registers listeners on the view model's current
 * observables, so swapping the view model moves the listeners to the new one.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;

public class CategoriesFragmentBindingImpl extends CategoriesFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped by id to fixed slots of the bindings array;
        // slots 5, 6 and 7 follow the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;

    public CategoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CategoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration can use: coins, loading
        // and remainingSlots.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. With no view model the first pass
        // writes "0" to both texts and passes true to setVisible for the header and footer, since
        // loading reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it: the single bit 0x10 is in every
                // mask used by executeBindings, so one bit forces a full refresh.
                mDirtyFlags = 0x10L;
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
        // Only variable id 36 is accepted, and it routes to setViewModel; any other id returns
        // false so the caller knows it was ignored.
        if (36 == variableId) {
            setViewModel((top.fenvolin.quiz.ui.categories.CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is part of all three section masks, so the next pass rereads every
     * observable from the new model and re-registers listeners; the view model object itself is
     * not observed.
     */
    public void setViewModel(top.fenvolin.quiz.ui.categories.CategoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is coins, 1 is loading and 2 is remainingSlots, matching the updateRegistration
        // indexes.
        switch (localFieldId) {
            case 0 :
                return onCoinsChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onRemainingSlotsChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; returning true tells the base class to request a rebind, while
     * false leaves the views alone.
     */
    private boolean onCoinsChanged(androidx.databinding.ObservableInt ViewModelCoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemainingSlotsChanged(androidx.databinding.ObservableInt ViewModelRemainingSlots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the mask and clears it inside one lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelCoins = null;
        java.lang.String stringValueOfViewModelRemainingSlots = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        java.lang.String stringValueOfViewModelCoins = null;
        int viewModelRemainingSlotsGet = 0;
        androidx.databinding.ObservableInt viewModelRemainingSlots = null;
        boolean viewModelLoadingNot = false;
        top.fenvolin.quiz.ui.categories.CategoriesViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        int viewModelCoinsGet = 0;

        // 0x1f covers all five bits; each section below uses viewModel 0x8 plus invalidate-all
        // 0x10 plus its own bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10, 0x8 and coins 0x1. For example, a coins change alone leaves mask 0x1,
            // which hits this section but misses 0x1a and 0x1c, so only the coins text is rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coins
                        viewModelCoins = viewModel.getCoins();
                    }
                    // Called even when viewModelCoins is null, which drops any listener left on
                    // slot 0 from an earlier view model.
                    updateRegistration(0, viewModelCoins);


                    // A missing view model or observable leaves the count at 0, so the text reads
                    // "0" rather than null.
                    if (viewModelCoins != null) {
                        // read viewModel.coins.get()
                        viewModelCoinsGet = viewModelCoins.get();
                    }


                    // read String.valueOf(viewModel.coins.get())
                    stringValueOfViewModelCoins = java.lang.String.valueOf(viewModelCoinsGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // read !(viewModel.loading.get())
                    viewModelLoadingNot = !(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingSlots
                        viewModelRemainingSlots = viewModel.getRemainingSlots();
                    }
                    updateRegistration(2, viewModelRemainingSlots);


                    if (viewModelRemainingSlots != null) {
                        // read viewModel.remainingSlots.get()
                        viewModelRemainingSlotsGet = viewModelRemainingSlots.get();
                    }


                    // read String.valueOf(viewModel.remainingSlots.get())
                    stringValueOfViewModelRemainingSlots = java.lang.String.valueOf(viewModelRemainingSlotsGet);
            }
        }
        // View writes use the same masks as the reads above, so each view is touched only when its
        // source was reread.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Header and footer get the negation: loading true passes false, and a missing view
            // model passes true.
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.headerLayout, viewModelLoadingNot);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.footerLayout, viewModelLoadingNot);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfViewModelCoins);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelRemainingSlots);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coins
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.remainingSlots
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
