/*
 * Binds the settings screen to a SettingsViewModel in both directions. Setting the view model, or
 * a change reported by any of its eight observables, ORs a bit into mDirtyFlags. executeBindings
 * then copies and clears the bits, re-reads only the affected observables, re-registers them in
 * their slots, and pushes their values into the checkboxes, spinner, buttons and progress bar. In
 * the other direction, five inverse listeners attached on a full invalidation copy the user's
 * checkbox states and spinner position back into the matching observables, which mark their own
 * bits and schedule another pass. Bits 0x1 to 0x80 follow slots 0 to 7, 0x100 marks a new view
 * model, and 0x200 marks invalidateAll.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.ui.settings.SettingsViewModel;

public class SettingsBinding extends SettingsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 come from view ids. Slots 1 to 8 are views found by their binding tags,
        // and slot 0 is the root.
        sViewsWithIds.put(top.fenvolin.engeography.R.id.header, 9);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.back, 10);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.reset_questions, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox soundCheckBox;
    @NonNull
    private final CheckBox vibrationCheckBox;
    @NonNull
    private final CheckBox splashFactCheckBox;
    @NonNull
    private final CheckBox notificationsCheckBox;
    // listeners that write the views' state back into the view model
    private androidx.databinding.InverseBindingListener soundCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current state and writes it into viewModel.sounds. With no view
            // model, or with a null sounds field, the click is not stored anywhere and the box
            // keeps whatever the user chose.
            boolean checked = SettingsBinding.this.soundCheckBox.isChecked();
            SettingsViewModel viewModel = SettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelSoundsEnabled = viewModel.getSounds();
                if (viewModelSoundsEnabled != null) {
                    // Setting the observable reports a change on slot 7, which marks 0x80 and
                    // leads to setChecked with the same value.
                    // CompoundButtonBindingAdapter.setChecked does nothing when the state already
                    // matches, so the round trip stops there.
                    viewModelSoundsEnabled.set(checked);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the sound listener, but writes into viewModel.vibration (slot 5,
     * bit 0x20).
     */
    private androidx.databinding.InverseBindingListener vibrationCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingsBinding.this.vibrationCheckBox.isChecked();
            SettingsViewModel viewModel = SettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelVibrationEnabled = viewModel.getVibration();
                if (viewModelVibrationEnabled != null) {
                    viewModelVibrationEnabled.set(checked);
                }
            }
        }
    };
    /**
     * Follows the same pattern for the splash-fact box, writing into viewModel.splashFact (slot 1,
     * bit 0x2).
     */
    private androidx.databinding.InverseBindingListener splashFactCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingsBinding.this.splashFactCheckBox.isChecked();
            SettingsViewModel viewModel = SettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelSplashFactEnabled = viewModel.getSplashFact();
                if (viewModelSplashFactEnabled != null) {
                    viewModelSplashFactEnabled.set(checked);
                }
            }
        }
    };
    /**
     * The notifications box writes to notifications, and the splash-fact box above writes to
     * splashFact; this matches the reads in executeBindings.
     */
    private androidx.databinding.InverseBindingListener notificationsCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the notifications box; the write lands in slot 3 and marks bit 0x8.
            boolean checked = SettingsBinding.this.notificationsCheckBox.isChecked();
            SettingsViewModel viewModel = SettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelNotificationsEnabled = viewModel.getNotifications();
                if (viewModelNotificationsEnabled != null) {
                    viewModelNotificationsEnabled.set(checked);
                }
            }
        }
    };
    /**
     * Stores the selected position, not the selected item, in languageIndex. If nothing is
     * selected, getSelectedItemPosition returns -1, and that value is stored as is.
     */
    private androidx.databinding.InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = SettingsBinding.this.spinner.getSelectedItemPosition();
            SettingsViewModel viewModel = SettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableInt viewModelLanguageIndex = viewModel.getLanguageIndex();
                if (viewModelLanguageIndex != null) {
                    viewModelLanguageIndex.set(selectedItemPosition);
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x200. All
     * later access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public SettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 entries, filling slots 0 to 11 as described above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 8 observable slots, one per field read in executeBindings. In slot order 0 to
        // 7 they are progress, splashFact, loading, notifications, languageIndex, vibration,
        // languageName and sounds.
        super(bindingComponent, root, 8
            , (ImageButton) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (Button) bindings[6]
            , (Spinner) bindings[5]
            , (Button) bindings[11]
            , (Button) bindings[8]
            , (ProgressBar) bindings[7]
            );
        // Clears the binding tag on each tagged view after mapBindings has located it.
        this.primaryButton.setTag(null);
        this.spinner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.soundCheckBox = (CheckBox) bindings[1];
        this.soundCheckBox.setTag(null);
        this.vibrationCheckBox = (CheckBox) bindings[2];
        this.vibrationCheckBox.setTag(null);
        this.splashFactCheckBox = (CheckBox) bindings[3];
        this.splashFactCheckBox.setTag(null);
        this.notificationsCheckBox = (CheckBox) bindings[4];
        this.notificationsCheckBox.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // The first pass after this attaches the inverse listeners and fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the only bit that attaches the five inverse listeners. It also falls
                // inside every 0x3xx mask, so all eight observables are re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit remains, including right after a checkbox write-back marks
            // its bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36, the view model, is accepted; any other id returns false.
        if (36 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Bit 0x100 is part of every per-field mask, so a new view model re-reads all eight
        // observables and moves each registration slot onto the new model's fields. The inverse
        // listeners need no reattaching, because they read this.viewModel at the time of each
        // change.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateRegistration in executeBindings. Each
        // handler marks its slot's bit and returns true, so the base class requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSplashFactChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onNotificationsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onSpinnerIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onVibrationChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onLabelChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onSoundChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableInt viewModelProgress, int fieldId) {
        // Field id 0 is what set() reports on these observables. The same rule holds in each
        // handler below, with bits 0x2 through 0x80 for slots 1 through 7.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSplashFactChanged(androidx.databinding.ObservableBoolean viewModelSplashFactEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotificationsChanged(androidx.databinding.ObservableBoolean viewModelNotificationsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpinnerIndexChanged(androidx.databinding.ObservableInt viewModelLanguageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVibrationChanged(androidx.databinding.ObservableBoolean viewModelVibrationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<String> viewModelLanguageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSoundChanged(androidx.databinding.ObservableBoolean viewModelSoundsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change reported while the views are
            // being updated marks a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: 0 for progress and language
        // index, false for every flag, and null for the language name. A missing view model
        // therefore unchecks all boxes and selects position 0.
        int viewModelProgress = 0;
        boolean viewModelSplashFactEnabled = false;
        boolean viewModelLoading = false;
        boolean viewModelNotificationsEnabled = false;
        int viewModelLanguageIndex = 0;
        boolean viewModelVibrationEnabled = false;
        java.lang.String viewModelLanguageName = null;
        top.fenvolin.quiz.ui.settings.SettingsViewModel viewModel = this.viewModel;
        boolean viewModelSoundsEnabled = false;
        boolean viewModelLoadingNot = false;

        // 0x3ff is the union of all ten bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x300 plus one field bit, so a field is re-read when it changed, when
            // the view model changed, or on invalidateAll. Example: a vibration change gives flags
            // 0x20, so only the 0x320 blocks run and only the vibration box is updated.
            if ((dirtyFlags & 0x301L) != 0) {
                    androidx.databinding.ObservableInt viewModelProgressField = null;

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgressField = viewModel.getProgress();
                    }
                    // Registering null for a slot drops that slot's old listener, and registering
                    // a different object moves the listener onto it.
                    updateRegistration(0, viewModelProgressField);

                    if (viewModelProgressField != null) {
                        viewModelProgress = viewModelProgressField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSplashFactEnabledField = null;

                    if (viewModel != null) {
                        // read viewModel.splashFact
                        viewModelSplashFactEnabledField = viewModel.getSplashFact();
                    }
                    updateRegistration(1, viewModelSplashFactEnabledField);

                    if (viewModelSplashFactEnabledField != null) {
                        viewModelSplashFactEnabled = viewModelSplashFactEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelLoadingField = null;

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoadingField = viewModel.getLoading();
                    }
                    updateRegistration(2, viewModelLoadingField);


                    if (viewModelLoadingField != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoadingField.get();
                    }
                    // Computed together with loading so that the two views below always receive
                    // opposite values.
                    viewModelLoadingNot = !viewModelLoading;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelNotificationsEnabledField = null;

                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotificationsEnabledField = viewModel.getNotifications();
                    }
                    updateRegistration(3, viewModelNotificationsEnabledField);

                    if (viewModelNotificationsEnabledField != null) {
                        viewModelNotificationsEnabled = viewModelNotificationsEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    androidx.databinding.ObservableInt viewModelLanguageIndexField = null;

                    if (viewModel != null) {
                        // read viewModel.languageIndex
                        viewModelLanguageIndexField = viewModel.getLanguageIndex();
                    }
                    updateRegistration(4, viewModelLanguageIndexField);

                    if (viewModelLanguageIndexField != null) {
                        viewModelLanguageIndex = viewModelLanguageIndexField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelVibrationEnabledField = null;

                    if (viewModel != null) {
                        // read viewModel.vibration
                        viewModelVibrationEnabledField = viewModel.getVibration();
                    }
                    updateRegistration(5, viewModelVibrationEnabledField);

                    if (viewModelVibrationEnabledField != null) {
                        viewModelVibrationEnabled = viewModelVibrationEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    androidx.databinding.ObservableField<String> viewModelLanguageNameField = null;

                    if (viewModel != null) {
                        // read viewModel.languageName
                        viewModelLanguageNameField = viewModel.getLanguageName();
                    }
                    updateRegistration(6, viewModelLanguageNameField);

                    if (viewModelLanguageNameField != null) {
                        viewModelLanguageName = viewModelLanguageNameField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSoundsEnabledField = null;

                    if (viewModel != null) {
                        // read viewModel.sounds
                        viewModelSoundsEnabledField = viewModel.getSounds();
                    }
                    updateRegistration(7, viewModelSoundsEnabledField);

                    if (viewModelSoundsEnabledField != null) {
                        viewModelSoundsEnabled = viewModelSoundsEnabledField.get();
                    }
            }
        }
        // Both views share the 0x304 mask, so a loading change updates them in the same pass. The
        // secondary button gets !loading and the progress bar gets loading.
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdapters.setVisible(this.secondaryButton, viewModelLoadingNot);
            BindingAdapters.setVisible(this.progressBar, viewModelLoading);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The primary button's text is the language name. A null name passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelLanguageName);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The adapter does nothing when the spinner already shows this position, which stops
            // the write-back from the spinner listener from repeating.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, viewModelLanguageIndex);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full invalidation. Passing null for the other listener arguments
            // leaves only the inverse listeners to fire when the user changes a box or the
            // spinner.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundCheckBox, null, soundCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vibrationCheckBox, null, vibrationCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.splashFactCheckBox, null, splashFactCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationsCheckBox, null, notificationsCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The adapter skips setChecked when the box already shows the value, so a write-back
            // from the sound listener ends here. The same holds for the three boxes below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundCheckBox, viewModelSoundsEnabled);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationCheckBox, viewModelVibrationEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.splashFactCheckBox, viewModelSplashFactEnabled);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsCheckBox, viewModelNotificationsEnabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The value comes straight from viewModel.progress. ProgressBar limits it to the bar's
            // own range.
            this.progressBar.setProgress(viewModelProgress);
        }
    }
}
