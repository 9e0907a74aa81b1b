/*
 * Keeps the favourites checkbox in step with the view model's ObservableBoolean in both
 * directions. setViewModel, or a change reported by the observed ObservableBoolean, raises a dirty
 * bit and requests a rebind; executeBindings then re-registers observation on the current
 * observable in slot 0 and sets the checkbox from it. In the other direction, checkedListener,
 * attached on a full rebind, copies the checkbox state back into the observable. mDirtyFlags is
 * only read, cleared or changed under this instance's lock.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.ui.history.HistoryViewModel;

/**
 * Two-way binds the favourites checkbox to viewModel.favourite. Bit 0x1 marks a change in the
 * observable, 0x2 a new view model, and 0x4 a full rebind.
 */
public class HistoryBinding extends HistoryBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are the id-mapped views; slot 0 is the root and slot 1 the checkbox, which
        // is found through its binding tag rather than by id.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
        private InverseBindingListener checkedListener = new InverseBindingListener(){
            // Runs when the user toggles the checkbox and writes isChecked into the view model's
            // favourite observable; it does nothing if either the view model or the observable is
            // null.
            @Override
            public void onChange(){
                // Inverse of viewModel.favourite.checked
                boolean viewModelFavouriteChecked = favouritesCheckBox.isChecked();
                // viewModel.favourite != null
                boolean viewModelFavouriteJavaLangObjectNull = false;
                // viewModel
                HistoryViewModel viewModel = HistoryBinding.this.viewModel;
                // viewModel.favourite
                ObservableBoolean viewModelFavourite = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.favourite
                ObservableBoolean viewModelFavouriteCheckedState = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFavourite = viewModel.getFavouriteObservable();

                    viewModelFavouriteJavaLangObjectNull = (viewModelFavourite) != (null);
                    if (viewModelFavouriteJavaLangObjectNull) {


                        viewModelFavouriteCheckedState = (viewModelFavourite);
                    }
                }
                // If the value changed, the observable notifies this binding through slot 0, which
                // sets bit 0x1, so a rebind follows that sets the checkbox to the value it already
                // shows.
                if (viewModelFavouriteJavaLangObjectNull) {
                    viewModelFavouriteCheckedState.set(viewModelFavouriteChecked);
                }
            }
        };
    // state
    private long mDirtyFlags = -1L;

    public HistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, checkbox, header, back button and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves registration slot 0 for the favourite ObservableBoolean.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[3]
                , (CheckBox) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.favouritesCheckBox.setTag(null);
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
                // 0x4 alone is enough: every mask in executeBindings includes it, so the listener
                // is attached and all values are read again.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it is registered in executeBindings.
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 36 is the generated id of the viewModel variable; a value of another type fails on
            // the cast with ClassCastException.
            if (36 == variableId) {
                setViewModel((HistoryViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewModel viewModel = this.viewModel;
        boolean viewModelFavouriteChecked = false;
        // viewModel.favourite != null
        boolean viewModelFavouriteJavaLangObjectNull = false;
        // viewModel.favourite
        ObservableBoolean viewModelFavourite = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Bits 0x1, 0x2 and 0x4 all lead here, so any change re-reads the whole chain. For
        // example, with a null view model, viewModelFavourite stays null, the checked value stays
        // false, and updateRegistration(0, null) drops observation of any earlier observable.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.favourite
                    viewModelFavourite = viewModel.getFavouriteObservable();

                    viewModelFavouriteJavaLangObjectNull = (viewModelFavourite) != (null);
                    if (viewModelFavouriteJavaLangObjectNull) {


                        // read viewModel.favourite.checked
                        viewModelFavouriteChecked = viewModelFavourite.get();
                    }
                }


                // observe viewModel.favourite
                updateRegistration(0, viewModelFavourite);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.favouritesCheckBox, viewModelFavouriteChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full rebind because it reads this.viewModel at click
            // time, so a new view model needs no new listener.
            CompoundButtonBindingAdapter.setListeners(this.favouritesCheckBox, null, checkedListener);
        }
    }
    private boolean onChangeCheckedState(ObservableBoolean Checked, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() reports; other field
        // ids return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
