/*
 * Binds a SplashViewModel to the splash screen: a fact text, the visibility of the title,
 * subtitle, consent rows, continue, retry and loading views, three consent checkboxes with two-way
 * binding, and the continue button's enabled state and click action. setViewModel, or a change in
 * one of six registered observables, sets dirty bits and requests a rebind. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the observables whose masks match,
 * then pushes the values to views. Checkbox listeners write user changes back into the view
 * model's ObservableBooleans, which in turn mark their own bits dirty.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.splash.SplashViewModel;

/**
 * Binding for the splash layout. Dirty bits: 0x1 fact, 0x2 privacyChecked, 0x4 termsChecked, 0x8
 * retryVisible, 0x10 titleVisible, 0x20 marketingChecked, 0x40 viewModel, 0x80 full rebind. Bits
 * 0x100 and 0x200 record the retryVisible branch, and 0x400 and 0x800 record the privacyChecked
 * branch.
 */
public class SplashBindingImpl extends SplashBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final TextView mTitleText;
    private final LinearLayout mLoadingLayout;
    private final TextView mSubtitleText;
    private final LinearLayout mTermsLayout;
    private final CheckBox mTermsCheckBox;
    private final LinearLayout mPrivacyLayout;
    private final CheckBox mPrivacyCheckBox;
    private final LinearLayout mMarketingLayout;
    private final CheckBox mMarketingCheckBox;
    private final Button mContinueButton;
    /**
     * Reads the terms checkbox state and writes it into getTermsAccepted, doing nothing when the
     * view model or the observable is null. Setting the observable fires onTermsCheckedChanged,
     * which marks bit 0x4 and schedules a rebind that sets the box to the value it already holds.
     */
    private androidx.databinding.InverseBindingListener termsCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mTermsCheckBox.isChecked();
            SplashViewModel viewModel = SplashBindingImpl.this.viewModel;
            boolean viewModelNonNull = (viewModel != null);
            if (viewModelNonNull) {
                androidx.databinding.ObservableBoolean termsChecked = viewModel.getTermsAccepted();
                boolean termsCheckedJavaLangObjectNull = (termsChecked != null);
                if (termsCheckedJavaLangObjectNull) {
                    termsChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same write-back pattern into getPrivacyAccepted; the resulting bit 0x2 also recomputes the
     * continue button's enabled state.
     */
    private androidx.databinding.InverseBindingListener privacyCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mPrivacyCheckBox.isChecked();
            SplashViewModel viewModel = SplashBindingImpl.this.viewModel;
            boolean viewModelNonNull = (viewModel != null);
            if (viewModelNonNull) {
                androidx.databinding.ObservableBoolean privacyChecked = viewModel.getPrivacyAccepted();
                boolean privacyCheckedJavaLangObjectNull = (privacyChecked != null);
                if (privacyCheckedJavaLangObjectNull) {
                    privacyChecked.set(checked);
                }
            }
        }
    };
    /**
     * Write-back into getAdsAccepted; a change sets bit 0x20, which refreshes both the marketing
     * box and the continue button's enabled state.
     */
    private androidx.databinding.InverseBindingListener marketingCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mMarketingCheckBox.isChecked();
            SplashViewModel viewModel = SplashBindingImpl.this.viewModel;
            boolean viewModelNonNull = (viewModel != null);
            if (viewModelNonNull) {
                androidx.databinding.ObservableBoolean marketingchecked = viewModel.getAdsAccepted();
                boolean marketingcheckedJavaLangObjectNull = (marketingchecked != null);
                if (marketingcheckedJavaLangObjectNull) {
                    marketingchecked.set(checked);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and placed after the expression views,
        // at slots 13 to 17; slots 0 to 12 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(top.fenvolin.engeography.R.id.logo, 13);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.info, 14);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.termsText, 15);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.privacyText, 16);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.bottom, 17);
    }

    public SplashBindingImpl(androidx.databinding.DataBindingComponent parentBindingComponent, View view) {
        // 18 slots in total: the root at 0, tagged views 1 to 12 and id-mapped views 13 to 17.
        this(parentBindingComponent, view, ViewDataBinding.mapBindings(parentBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(androidx.databinding.DataBindingComponent parentBindingComponent, View view, Object[] objects) {
        // 6 is the number of observable slots, 0 to 5, later filled by updateRegistration; the
        // view arguments go to the base class, which holds the views used below as retryButton and
        // loadingBar.
        super(parentBindingComponent, view, 6, (FrameLayout) objects[17], (Button) objects[10], (LinearLayout) objects[14], (FrameLayout) objects[13], (TextView) objects[16], (ProgressBar) objects[11], (TextView) objects[15]);
        retryButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) objects[1];
        this.mTitleText.setTag(null);
        this.mLoadingLayout = (LinearLayout) objects[12];
        this.mLoadingLayout.setTag(null);
        this.mSubtitleText = (TextView) objects[2];
        this.mSubtitleText.setTag(null);
        this.mTermsLayout = (LinearLayout) objects[3];
        this.mTermsLayout.setTag(null);
        this.mTermsCheckBox = (CheckBox) objects[4];
        this.mTermsCheckBox.setTag(null);
        this.mPrivacyLayout = (LinearLayout) objects[5];
        this.mPrivacyLayout.setTag(null);
        this.mPrivacyCheckBox = (CheckBox) objects[6];
        this.mPrivacyCheckBox.setTag(null);
        this.mMarketingLayout = (LinearLayout) objects[7];
        this.mMarketingLayout.setTag(null);
        this.mMarketingCheckBox = (CheckBox) objects[8];
        this.mMarketingCheckBox.setTag(null);
        this.mContinueButton = (Button) objects[9];
        this.mContinueButton.setTag(null);
        loadingBar.setTag(null);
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
            // 0x80 alone is enough because every mask tested in executeBindings includes 0x80,
            // apart from the branch bits 0x100 to 0x800 that are derived during the pass itself.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableTaken = false;
        // 36 is the only id accepted; any other id returns false and changes nothing.
        if (36 == variableId) {
            variableTaken = true;
            setViewModel( (top.fenvolin.quiz.ui.splash.SplashViewModel) variable);
        }
        return variableTaken;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 fact, 1 privacyChecked, 2
        // termsChecked, 3 retryVisible, 4 titleVisible, 5 marketingChecked.
        switch (localFieldId) {
            case 0:
                return onFactChanged((androidx.databinding.ObservableField<String>) object, fieldId);

            case 1:
                return onPrivacyCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);

            case 2:
                return onTermsCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);

            case 3:
                return onRetryVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);

            case 4:
                return onTitleVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);

            case 5:
                return onMarketingChanged((androidx.databinding.ObservableBoolean) object, fieldId);

        }
        // Returning true tells the binding framework a rebind is needed; unknown slots report no
        // change.
        return false;
    }

    private boolean onFactChanged(androidx.databinding.ObservableField<String> factObject, int fieldId) {
        boolean factbooleanfalse = false;
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            factbooleanfalse = true;
            synchronized (this) {
                // Only bit 0x1 is set, so the next pass matches just masks 0xff and 0xc1: it
                // re-reads the fact and resets only the subtitle text.
                mDirtyFlags |= 0x1L;
            }
        }
        return factbooleanfalse;
    }

    private boolean onMarketingChanged(androidx.databinding.ObservableBoolean marketingobject, int fieldId) {
        boolean marketingbooleanfalse = false;
        if (fieldId == 0) {
            marketingbooleanfalse = true;
            synchronized (this) {
                // Bit 0x20 lies in both 0xe0 and 0xe2, so a marketing change re-reads marketing
                // for its checkbox and also re-reads privacy to recompute continueEnabled.
                mDirtyFlags |= 0x20L;
            }
        }
        return marketingbooleanfalse;
    }

    private boolean onTermsCheckedChanged(androidx.databinding.ObservableBoolean termsCheckedObject, int fieldId) {
        boolean termsCheckedbooleanfalse = false;
        if (fieldId == 0) {
            termsCheckedbooleanfalse = true;
            synchronized (this) {
                // Bit 0x4 matches only mask 0xc4 among the sections, so just the terms checkbox is
                // refreshed.
                mDirtyFlags |= 0x4L;
            }
        }
        return termsCheckedbooleanfalse;
    }

    private boolean onRetryVisibleChanged(androidx.databinding.ObservableBoolean retryVisibleObject, int fieldId) {
        boolean retryVisiblebooleanfalse = false;
        if (fieldId == 0) {
            retryVisiblebooleanfalse = true;
            synchronized (this) {
                // Bit 0x8 matches 0xd8 and 0xc8, refreshing the retry button and the loading
                // views; when syncFinished is false the pass also reads consent through the 0x200
                // branch.
                mDirtyFlags |= 0x8L;
            }
        }
        return retryVisiblebooleanfalse;
    }

    private boolean onPrivacyCheckedChanged(androidx.databinding.ObservableBoolean privacyCheckedObject, int fieldId) {
        boolean privacyCheckedbooleanfalse = false;
        if (fieldId == 0) {
            privacyCheckedbooleanfalse = true;
            synchronized (this) {
                // Bit 0x2 matches 0xe2 and 0xc2, refreshing the privacy box and the continue
                // button's enabled state.
                mDirtyFlags |= 0x2L;
            }
        }
        return privacyCheckedbooleanfalse;
    }

    private boolean onTitleVisibleChanged(androidx.databinding.ObservableBoolean titleVisibleObject, int fieldId) {
        boolean titleVisiblebooleanfalse = false;
        if (fieldId == 0) {
            titleVisiblebooleanfalse = true;
            synchronized (this) {
                // Bit 0x10 matches 0xd0 and also 0xd8, so a consent change re-reads syncFinished
                // too, because the loading views depend on both.
                mDirtyFlags |= 0x10L;
            }
        }
        return titleVisiblebooleanfalse;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes arriving mid-pass set new bits for another
        // pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and false, so with a null view model every observable slot is
        // registered with null, every box is set unchecked and the visibility adapters receive
        // false for the direct values.
        java.lang.String factGet = null;
        top.fenvolin.quiz.ui.splash.SplashViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> fact = null;
        androidx.databinding.ObservableBoolean privacyChecked = null;
        boolean privacyCheckedGet = false;
        androidx.databinding.ObservableBoolean termsChecked = null;
        boolean termsCheckedGet = false;
        androidx.databinding.ObservableBoolean retryVisible = null;
        boolean retryVisibleGet = false;
        boolean booleanJavaLangObjectFalseViewModelRetryVisibleGet = false;
        androidx.databinding.ObservableBoolean subtitleVisible = null;
        boolean subtitleVisibleGet = false;
        boolean booleanJavaLangObjectFalseViewModelSubtitleVisibleGet = false;
        androidx.databinding.ObservableBoolean marketingChecked = null;
        boolean marketingCheckedGet = false;
        top.fenvolin.quiz.utils.ActionRunner continueAction = null;

        // 0xff covers every direct cause; the branch bits 0x100 and above are only set inside this
        // block.
        if ((dirtyFlags & 0xff) != 0) {


            // Mask 0xc1 combines the fact, view model and full-rebind bits. The fact observable
            // is registered even when it is null, which replaces any old subscription.
            if ((dirtyFlags & 0xc1) != 0) {

                if (viewModel != null) {
                    // read viewModel.fact
                    fact = viewModel.getFact();
                }
                updateRegistration(0, fact);




                if (fact != null) {
                    // read viewModel.fact.get()
                    factGet = fact.get();
                }
            }
            // 0xe2 is privacy, marketing, view model and full rebind; marketing is included
            // because continueEnabled depends on both boxes.
            if ((dirtyFlags & 0xe2) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyAccepted
                    privacyChecked = viewModel.getPrivacyAccepted();
                }
                updateRegistration(1, privacyChecked);




                if (privacyChecked != null) {
                    // read viewModel.privacyAccepted.get()
                    privacyCheckedGet = privacyChecked.get();
                }
                // Sets 0x800 when privacy is checked, which makes the later block read the
                // marketing value; otherwise 0x400.
                if((dirtyFlags & 0xe2) != 0) {
                    if(privacyCheckedGet) {
                            dirtyFlags |= 0x800;
                    }
                    else {
                            dirtyFlags |= 0x400;
                    }
                }
            }
            if ((dirtyFlags & 0xc4) != 0) {

                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    termsChecked = viewModel.getTermsAccepted();
                }
                updateRegistration(2, termsChecked);




                if (termsChecked != null) {
                    // read viewModel.termsAccepted.get()
                    termsCheckedGet = termsChecked.get();
                }
            }
            // 0xd8 reruns when syncFinished, consent, the view model or a full rebind changes;
            // slot 3 holds getSyncFinished.
            if ((dirtyFlags & 0xd8) != 0) {

                if (viewModel != null) {
                    // read viewModel.syncFinished
                    retryVisible = viewModel.getSyncFinished();
                }
                updateRegistration(3, retryVisible);




                if (retryVisible != null) {
                    // read viewModel.syncFinished.get()
                    retryVisibleGet = retryVisible.get();
                }
                // True when syncFinished is false, including when its observable is null.
                booleanJavaLangObjectFalseViewModelRetryVisibleGet = (retryVisibleGet) == (false);
                if((dirtyFlags & 0xd8) != 0) {
                    // 0x200 when syncFinished is false, which makes the later block read consent
                    // even if this pass did not include the consent bits; otherwise 0x100.
                    if(booleanJavaLangObjectFalseViewModelRetryVisibleGet) {
                            dirtyFlags |= 0x200;
                    }
                    else {
                            dirtyFlags |= 0x100;
                    }
                }
            }
            if ((dirtyFlags & 0xd0) != 0) {

                // Slot 4 holds getConsent; its negation drives the privacy row, marketing row and
                // continue button.
                if (viewModel != null) {
                    // read viewModel.consent
                    subtitleVisible = viewModel.getConsent();
                }
                updateRegistration(4, subtitleVisible);




                if (subtitleVisible != null) {
                    // read viewModel.consent.get()
                    subtitleVisibleGet = subtitleVisible.get();
                }
                booleanJavaLangObjectFalseViewModelSubtitleVisibleGet = (subtitleVisibleGet) == (false);
            }
            if ((dirtyFlags & 0xe0) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsAccepted
                    marketingChecked = viewModel.getAdsAccepted();
                }
                updateRegistration(5, marketingChecked);




                if (marketingChecked != null) {
                    // read viewModel.adsAccepted.get()
                    marketingCheckedGet = marketingChecked.get();
                }
            }
            // The continue action is read without registration, so it refreshes only on a new view
            // model or a full rebind.
            if ((dirtyFlags & 0xc0) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAcceptTerms()
                    continueAction = viewModel.getAcceptTerms();
                }
            }
        }


        // Reached when syncFinished is false, so retryHiddenAndTitleVisible has a consent value;
        // for example, a change of bit 0x8 alone misses mask 0xd0, and this block supplies consent
        // instead.
        if((dirtyFlags & 0x200) != 0) {

                if (viewModel != null) {
                    // read viewModel.consent
                    subtitleVisible = viewModel.getConsent();
                }
                updateRegistration(4, subtitleVisible);




                if (subtitleVisible != null) {
                    // read viewModel.consent.get()
                    subtitleVisibleGet = subtitleVisible.get();
                }
        }

        // Reached when privacy is checked; a privacy change alone sets 0x2, which misses mask
        // 0xe0, so this block is what supplies the marketing value for continueEnabled.
        if((dirtyFlags & 0x800) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsAccepted
                    marketingChecked = viewModel.getAdsAccepted();
                }
                updateRegistration(5, marketingChecked);




                if (marketingChecked != null) {
                    // read viewModel.adsAccepted.get()
                    marketingCheckedGet = marketingChecked.get();
                }
        }

        boolean retryHiddenAndTitleVisible = false;
        if ((dirtyFlags & 0xd8) != 0) {

                // Loading views show only while syncFinished is false and consent is true:
                // syncFinished false with consent true gives true, and syncFinished true gives
                // false whatever consent is.
                retryHiddenAndTitleVisible = booleanJavaLangObjectFalseViewModelRetryVisibleGet ? subtitleVisibleGet : false;
        }
        boolean continueEnabled = false;
        if((dirtyFlags & 0xe2) != 0) {

                // Continue is enabled only when privacy and marketing are both checked; privacy
                // false gives false without consulting marketing.
                continueEnabled = privacyCheckedGet ? marketingCheckedGet : false;
        }

        // Retry visibility follows syncFinished directly, the inverse of the loading views' first
        // condition.
        if ((dirtyFlags & 0xc8) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.retryButton, retryVisibleGet);
        }
        // Title, subtitle and terms row follow consent, while privacy row, marketing row and
        // continue button follow its negation, so the two groups are never shown together.
        if ((dirtyFlags & 0xd0) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mTitleText, subtitleVisibleGet);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mSubtitleText, subtitleVisibleGet);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mTermsLayout, subtitleVisibleGet);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mPrivacyLayout, booleanJavaLangObjectFalseViewModelSubtitleVisibleGet);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mMarketingLayout, booleanJavaLangObjectFalseViewModelSubtitleVisibleGet);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mContinueButton, booleanJavaLangObjectFalseViewModelSubtitleVisibleGet);
        }
        if ((dirtyFlags & 0xd8) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.mLoadingLayout, retryHiddenAndTitleVisible);
            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.loadingBar, retryHiddenAndTitleVisible);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // The subtitle text is null when the view model or the fact observable is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, factGet);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mTermsCheckBox, termsCheckedGet);
        }
        if ((dirtyFlags & 0x80) != 0) {

            // Listeners are attached only on a full rebind, which the constructor always requests,
            // and they read the view model field when fired; the null first argument means no
            // plain checked-change listener is added.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mTermsCheckBox,  (android.widget.CompoundButton.OnCheckedChangeListener)null, termsCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mPrivacyCheckBox,  (android.widget.CompoundButton.OnCheckedChangeListener)null, privacyCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mMarketingCheckBox,  (android.widget.CompoundButton.OnCheckedChangeListener)null, marketingCheckListener);
        }
        // Mask 0xc2 omits 0x20, so a marketing-only change does not reset the privacy box even
        // though privacyCheckedGet is read in that pass.
        if ((dirtyFlags & 0xc2) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mPrivacyCheckBox, privacyCheckedGet);
        }
        if ((dirtyFlags & 0xe0) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mMarketingCheckBox, marketingCheckedGet);
        }
        if ((dirtyFlags & 0xe2) != 0) {

            // Reapplied under the same mask used to compute continueEnabled, so the value is
            // always fresh when written.
            this.mContinueButton.setEnabled(continueEnabled);
        }
        if ((dirtyFlags & 0xc0) != 0) {

            // setClickAction receives null when there is no view model.
            top.fenvolin.quiz.binding.BindingAdapters.setClickAction(this.mContinueButton, continueAction);
        }
    }

    public void setViewModel(top.fenvolin.quiz.ui.splash.SplashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask except the listener mask 0x80, so a new view model
            // re-reads and re-registers all six observables and the continue action, while the
            // listeners stay attached and pick up the new model when fired.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
