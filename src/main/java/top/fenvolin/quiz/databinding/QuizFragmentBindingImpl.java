/*
 * Binds a MainViewModel to the quiz screen, turning three observable booleans, updateAvailable,
 * updateDownloaded and updatingFlag, into visibility values for the previous button, next button
 * and content layout. setViewModel, invalidateAll and the three listeners set bits in a five-bit
 * mask. executeBindings takes and clears the mask under a lock, rereads only the flags whose bits
 * are set, re-registers listeners on the current observables and then writes the affected views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;

public class QuizFragmentBindingImpl extends QuizFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nav host and the close button are found by id and placed at indexes 4 and 5; the
        // tagged views fill 0 to 3.
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
        sViewsWithIds.put(R.id.close_update, 5);
    }

    public QuizFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root container and also becomes the public container field; 3 is the
        // number of observable slots.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The back button is not listed here because it was found by id, not by a binding tag.
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so this one bit refreshes all
                // three views.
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
        // Only id 36 is handled, via setViewModel; anything else returns false.
        if (36 == variableId) {
            setViewModel((top.fenvolin.quiz.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 sits in all three section masks, so a new model rereads every flag and the listeners
     * move from the old model's observables to the new ones.
     */
    public void setViewModel(top.fenvolin.quiz.ui.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is updateAvailable, 1 is
        // updateDownloaded, 2 is updatingFlag.
        switch (localFieldId) {
            case 0 :
                return onUpdateAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUpdateDownloadedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onUpdatingFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, setting its own bit and returning true so the base
     * class requests a rebind; other ids return false.
     */
    private boolean onUpdateAvailableChanged(androidx.databinding.ObservableBoolean ViewModelUpdateAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdateDownloadedChanged(androidx.databinding.ObservableBoolean ViewModelUpdateDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdatingFlagChanged(androidx.databinding.ObservableBoolean ViewModelUpdatingFlag, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear share one lock, so flags set while views are written wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelUpdateDownloaded = null;
        androidx.databinding.ObservableBoolean viewModelUpdateAvailable = null;
        boolean viewModelUpdateAvailableGet = false;
        top.fenvolin.quiz.ui.MainViewModel viewModel = mViewModel;
        boolean viewModelUpdateDownloadedGet = false;
        androidx.databinding.ObservableBoolean viewModelUpdatingFlag = null;
        boolean viewModelUpdatingFlagGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Masks pair each flag's bit with 0x8 and 0x10: 0x19 for updateAvailable, 0x1a for
            // updateDownloaded, 0x1c for updatingFlag. For example, a change to updateDownloaded
            // alone gives mask 0x2, so just this flag's section and the next button are refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateAvailable
                        viewModelUpdateAvailable = viewModel.getUpdateAvailable();
                    }
                    // Registering even a null observable clears any slot 0 listener left from a
                    // previous view model.
                    updateRegistration(0, viewModelUpdateAvailable);


                    if (viewModelUpdateAvailable != null) {
                        // read viewModel.updateAvailable.get()
                        viewModelUpdateAvailableGet = viewModelUpdateAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateDownloaded
                        viewModelUpdateDownloaded = viewModel.getUpdateDownloaded();
                    }
                    updateRegistration(1, viewModelUpdateDownloaded);


                    if (viewModelUpdateDownloaded != null) {
                        // read viewModel.updateDownloaded.get()
                        viewModelUpdateDownloadedGet = viewModelUpdateDownloaded.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updatingFlag
                        viewModelUpdatingFlag = viewModel.getUpdatingFlag();
                    }
                    // Slot 2 must stay in step with case 2 of onFieldChange, which turns an
                    // updatingFlag change into bit 0x4.
                    updateRegistration(2, viewModelUpdatingFlag);


                    if (viewModelUpdatingFlag != null) {
                        // read viewModel.updatingFlag.get()
                        viewModelUpdatingFlagGet = viewModelUpdatingFlag.get();
                    }
            }
        }
        // Next follows updateDownloaded and previous follows updateAvailable. A null view model
        // hides both, since the defaults are false.
        if ((dirtyFlags & 0x1aL) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.nextButton, viewModelUpdateDownloadedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.prevButton, viewModelUpdateAvailableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The content layout gets updatingFlag as is, false when there is no view model.
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.contentLayout, viewModelUpdatingFlagGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateAvailable
        flag 1 (0x2L): viewModel.updateDownloaded
        flag 2 (0x4L): viewModel.updatingFlag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
