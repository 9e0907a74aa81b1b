/*
 * Binds a LivesViewModel to the lives screen by watching three of its observables (timer text,
 * lives count and ad availability) in registration slots 0 to 2. Each observable change, a new
 * model or a full invalidation sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the binding's lock, rereads only the values the set bits
 * touch, and pushes them into the views. Whether a timer text exists decides which of two
 * complementary view groups is visible; together with ad availability, it also decides whether the
 * progress bar or the action button shows.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.ui.common.lives.LivesViewModel;

public class LivesBinding extends LivesBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views are located by id instead of by a binding expression, at indices 11 and
        // 12 of the 13-slot array, where the superclass constructor picks them up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(top.fenvolin.engeography.R.id.close, 11);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.lives, 12);
    }
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ProgressBar progressBar;
    private final TextView messageText;
    private final TextView timeText;
    private final ImageView noTimerImage;
    private final TextView livesCountText;
    private final TextView timerHintText;
    private final TextView noTimerHintText;

    public LivesBinding(DataBindingComponent bindingComponent, View root) {
        // Locates all 13 views in one pass and hands the array to the private constructor, because
        // Java needs the superclass call, which takes the cast views, to be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LivesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 timer text, 1 lives value, 2 adAvailable.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (ImageButton) bindings[11]
            , (FrameLayout) bindings[12]
            , (Button) bindings[9]
            );
        // Each mapped view's tag is reset to null once its reference is stored.
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.noTimerImage = (ImageView) bindings[5];
        this.noTimerImage.setTag(null);
        this.livesCountText = (TextView) bindings[6];
        this.livesCountText.setTag(null);
        this.timerHintText = (TextView) bindings[7];
        this.timerHintText.setTag(null);
        this.noTimerHintText = (TextView) bindings[8];
        this.noTimerHintText.setTag(null);
        this.actionButton.setTag(null);
        // Records this binding on the root view; invalidateAll then sets the full-rebind bit so
        // the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change callbacks use, so a bit set
        // from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x10 alone satisfies the masks 0x1f, 0x19, 0x1a and
                // 0x1d in executeBindings, so every view is rebound.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the viewModel's returns false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 36 is the id of the viewModel variable
        if (36 == variableId) {
            setViewModel((LivesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LivesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1d masks, so a new model rereads all three
            // observables and moves the registrations onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLivesValue((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAdLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(ObservableField<String> ViewModelTimerText, int fieldId) {
        // fieldId 0 is the whole-value change an observable field reports; any other id leaves the
        // flags alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which among the inner masks only 0x1a includes, so just the lives text is redone.
     */
    private boolean onChangeViewModelLivesValue(ObservableInt ViewModelLivesValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which is in the 0x1d mask, so an adAvailable change also rereads the timer text
     * and recomputes both button visibilities.
     */
    private boolean onChangeViewModelAdLoading(ObservableBoolean ViewModelAdLoading, int fieldId) {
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
        // Snapshot-and-clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTimerText = null;
        String viewModelLivesValueString = null;
        String viewModelTimerTextValue = null;
        ObservableInt viewModelLivesValue = null;
        ObservableBoolean viewModelAdLoading = null;
        boolean viewModelAdLoadingValue = false;
        boolean viewModelAdLoadingNot = false;
        boolean viewModelTimerTextNull = false;
        boolean viewModelTimerTextNotNull = false;
        boolean progressBarVisible = false;
        boolean actionButtonVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 covers a timer-text change, a new model or a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            viewModelTimerText = viewModel.getTimerText();
                        }
                        // Moves the slot-0 listener to the current observable; with no model this
                        // passes null, so nothing is watched in that slot.
                        updateRegistration(0, viewModelTimerText);

                        if (viewModelTimerText != null) {
                            viewModelTimerTextValue = viewModelTimerText.get();
                        }

                        // A null observable counts as no timer text, same as a null value.
                        viewModelTimerTextNull = (viewModelTimerTextValue) == (null);
                        viewModelTimerTextNotNull = (viewModelTimerTextValue) != (null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            viewModelLivesValue = viewModel.getLivesValue();
                        }
                        updateRegistration(1, viewModelLivesValue);

                        // A null observable shows 0; a lives value of 3 becomes "3".
                        viewModelLivesValueString = "" + (viewModelLivesValue != null ? viewModelLivesValue.get() : 0);
                }
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (viewModel != null) {
                            viewModelAdLoading = viewModel.getAdAvailable();
                        }
                        updateRegistration(2, viewModelAdLoading);

                        if (viewModelAdLoading != null) {
                            viewModelAdLoadingValue = viewModelAdLoading.get();
                        }
                    // 0x40 or 0x20 records the adAvailable value, and 0x100 or 0x80 its negation.
                    // Exactly one of 0x40 and 0x100 is always set, which triggers the timer reread
                    // below.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelAdLoadingValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // Example: adAvailable false sets 0x20 and 0x100, true sets 0x40 and 0x80.
                        viewModelAdLoadingNot = !viewModelAdLoadingValue;
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelAdLoadingNot) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }
        // Both adAvailable branches depend on the timer text, so it is read here as well
        if ((dirtyFlags & 0x140L) != 0) {
                // Example: only adAvailable changed, so dirtyFlags is 0x4 and the 0x19 block was
                // skipped. Without this reread, viewModelTimerTextNotNull would stay false and
                // both the action button and the progress bar would be hidden.
                if (viewModel != null) {
                    viewModelTimerText = viewModel.getTimerText();
                }
                updateRegistration(0, viewModelTimerText);

                if (viewModelTimerText != null) {
                    viewModelTimerTextValue = viewModelTimerText.get();
                }

                viewModelTimerTextNotNull = (viewModelTimerTextValue) != (null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                // The action button shows only while adAvailable is true and a timer text exists.
                // The progress bar shows only while it is false and a timer text exists. Neither
                // shows without a timer.
                actionButtonVisible = viewModelAdLoadingValue ? viewModelTimerTextNotNull : false;
                if (viewModelAdLoadingNot) {
                    progressBarVisible = viewModelTimerTextNotNull;
                }
        }
        // With a timer text, icon, message, time and timer hint get true, and title, no-timer
        // image and no-timer hint get false; without one, the two groups swap.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.icon, viewModelTimerTextNotNull);
            BindingAdapters.setVisible(this.titleText, viewModelTimerTextNull);
            BindingAdapters.setVisible(this.messageText, viewModelTimerTextNotNull);
            TextViewBindingAdapter.setText(this.timeText, viewModelTimerTextValue);
            BindingAdapters.setVisible(this.timeText, viewModelTimerTextNotNull);
            BindingAdapters.setVisible(this.noTimerImage, viewModelTimerTextNull);
            BindingAdapters.setVisible(this.timerHintText, viewModelTimerTextNotNull);
            BindingAdapters.setVisible(this.noTimerHintText, viewModelTimerTextNull);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapters.setVisible(this.progressBar, progressBarVisible);
            BindingAdapters.setVisible(this.actionButton, actionButtonVisible);
        }
        // Only lives, new-model or full-rebind bits reach this; timer and ad changes leave the
        // count text alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.livesCountText, viewModelLivesValueString);
        }
    }
    // Bit 0x10 requests a full rebind; bits 0x20-0x100 are set while binding from the
    // adAvailable value
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
