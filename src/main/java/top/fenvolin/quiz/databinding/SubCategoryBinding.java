/*
 * Binds the sub-category screen to a SubCategoriesViewModel whose four observable values feed
 * three texts and the visibility of two frames. executeBindings fetches each observable from the
 * view model, registers it in its own local slot 0 to 3, reads its value and writes it to the
 * views. onFieldChange routes later notifications by slot to a handler that sets the matching
 * dirty bit. setViewModel (bit 0x10) and invalidateAll (bit 0x20) are part of every mask, so each
 * of them refreshes all four groups and re-registers all four observables.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.binding.BindingAdapters;

public class SubCategoryBinding extends CategoryListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 hold the untagged header, back button and list; slots 0 to 5 are the tagged
        // views bound below.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView countText;
    private final TextView progressText;
    /**
     * Bits 0x1 to 0x8 mark changes to the four observables, 0x10 a new view model and 0x20 a full
     * invalidation; the constructor's invalidateAll replaces the initial all-bits value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SubCategoryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, sViewsWithIds));
    }

    private SubCategoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 4 matches the four observable slots registered in
        // executeBindings.
        super(bindingComponent, view, 4, (ImageButton) bindings[7], (FrameLayout) bindings[2], (ConstraintLayout) bindings[6], (FrameLayout) bindings[4], (RecyclerView) bindings[8]);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText =  (TextView) bindings[1];
        this.nameText.setTag(null);
        this.countText =  (TextView) bindings[3];
        this.countText.setTag(null);
        this.progressText =  (TextView) bindings[5];
        this.progressText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each handler accepts only field id 0, the id an observable primitive or field reports when
     * its value is set, and marks one bit; any other id returns false, so no rebind is requested.
     */
    private boolean onChangeCount(ObservableInt index, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTitle(ObservableField<String> index, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeEnabled(ObservableBoolean index, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeProgress(ObservableInt index, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides both the cast and the bit, so each case matches the observable
        // type registered under that slot in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableInt) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: viewModel variable id
        if (36 == variableId) {
            setViewModel((top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel ViewModel) {
        // Only the reference changes here; the old observables stay registered until
        // executeBindings re-registers the slots with the new view model's values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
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
        java.lang.String viewModelNameJavaLangString = null;
        boolean viewModelEnabledNot = false;
        ObservableInt viewModelCount = null;
        ObservableField<String> viewModelTitle = null;
        top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel viewModel = this.mViewModel;
        ObservableInt viewModelProgress = null;
        ObservableBoolean viewModelEnabled = null;
        int viewModelCountValue = 0;
        java.lang.String viewModelCountJavaLangStringJavaLangString = null;
        java.lang.String viewModelProgressJavaLangStringJavaLangString = null;
        int viewModelProgressValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means a count change, a new view model or invalidation; a null view model
            // or observable leaves the value at 0, so the count text becomes "0", while a value of
            // 12 becomes "12".
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelCount = viewModel.getCoins();
                    }
                    // Re-registering on each pass replaces any listener on a previous view model's
                    // observable with one on the current observable, so later changes set bit 0x1.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read (viewModel.count).value
                        viewModelCountValue = viewModelCount.get();
                    }


                    // read ("") + (viewModel.count).value
                    viewModelCountJavaLangStringJavaLangString = ("") + (viewModelCountValue);
            }
            // A null title observable or a null value leaves the name text null.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read (viewModel.title).value
                        viewModelNameJavaLangString = viewModelTitle.get();
                    }
            }
            // The value of getLoading is inverted before use: false, or a null view model or
            // observable, gives true for both frames.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getLoading();
                    }
                    updateRegistration(2, viewModelEnabled);


                    boolean viewModelEnabledBoolean = false;
                    if (viewModelEnabled != null) {
                        // read (viewModel.enabled).value
                        viewModelEnabledBoolean = viewModelEnabled.get();
                    }


                    // read !(viewModel.enabled).value
                    viewModelEnabledNot = !viewModelEnabledBoolean;
            }
            // getRemainingSlots supplies the progress text, converted the same way as the count,
            // e.g. 3 gives "3".
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getRemainingSlots();
                    }
                    updateRegistration(3, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read (viewModel.progress).value
                        viewModelProgressValue = viewModelProgress.get();
                    }


                    // read ("") + (viewModel.progress).value
                    viewModelProgressJavaLangStringJavaLangString = ("") + (viewModelProgressValue);
            }
        }
        // Both frames receive the same flag, so they always change together.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setVisible(this.topFrame, viewModelEnabledNot);
            BindingAdapters.setVisible(this.bottomFrame, viewModelEnabledNot);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelNameJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelCountJavaLangStringJavaLangString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.progressText, viewModelProgressJavaLangStringJavaLangString);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
