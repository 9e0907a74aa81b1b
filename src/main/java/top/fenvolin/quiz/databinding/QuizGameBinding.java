/*
 * Binds a MenuViewModel to the menu screen: the coin and lives counters, the coin and lives
 * containers, the help and premium layouts, and the label of the secondary button. Six observables
 * taken from the model are registered in local field slots 0 to 5. A change reported by any of
 * them reaches onFieldChange, which routes by slot to a handler that sets that observable's dirty
 * bit. setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the
 * bits, re-reads and re-registers the observables whose bits are set, and writes only the views
 * whose masks match.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.ui.menu.MenuViewModel;

public class QuizGameBinding extends MenuBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 8 to 16 are assigned here by view id. The constructor reads slots 0 to 16, so
        // these indices must match its casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bg_line, 8);
        viewsWithIds.put(R.id.header, 9);
        viewsWithIds.put(R.id.menu, 10);
        viewsWithIds.put(R.id.lives_help, 11);
        viewsWithIds.put(R.id.bg_premium_rays2, 12);
        viewsWithIds.put(R.id.bg_premium_rays1, 13);
        viewsWithIds.put(R.id.logo, 14);
        viewsWithIds.put(R.id.footer, 15);
        viewsWithIds.put(R.id.game, 16);
    }

    private final ConstraintLayout rootLayout;
    private final TextView coinsText;
    private final TextView livesText;
    private final RelativeLayout helpLayout;
    /**
     * Bits: 0x1 coins, 0x2 correct count, 0x4 ads flag in slot 2, 0x8 answered count, 0x10 ads
     * flag in slot 4, 0x20 lives, 0x40 new view model, 0x80 full pass. The starting value -1 sets
     * every bit until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public QuizGameBinding(DataBindingComponent bindingComponent, View root) {
        // There are 17 slots in total, numbered 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private QuizGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per observable slot 0 to 5 used by
        // updateRegistration and onFieldChange. The views are passed in the superclass parameter
        // order, not in slot order.
        super(bindingComponent, root, 6
                , (ImageView) bindings[8]
                , (ImageView) bindings[13]
                , (ImageView) bindings[12]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[15]
                , (Button) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (ImageButton) bindings[10]
                , (RelativeLayout) bindings[6]
                , (Button) bindings[7]
        );
        // Tags are cleared on the superclass views this binding writes to, in the same way as on
        // its own fields.
        this.coinsContainer.setTag(null);
        this.livesContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinsText = (TextView) bindings[2];
        this.coinsText.setTag(null);
        this.livesText = (TextView) bindings[4];
        this.livesText.setTag(null);
        this.helpLayout = (RelativeLayout) bindings[5];
        this.helpLayout.setTag(null);
        this.premiumLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-value change that an ObservableInt reports, marks the coins bit
     * 0x1. Any other id returns false and triggers no rebind.
     */
    private boolean onCounterChanged(ObservableInt item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the ads flag. Its change marks 0x4, which drives only the visibility of the
     * coin and lives containers.
     */
    private boolean onFlagChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the same ads flag observable as slot 2, but marks 0x10, which drives the help
     * and premium layouts.
     */
    private boolean onToggleChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the lives count; its change marks 0x20, which updates only the lives text.
     */
    private boolean onTotalChanged(ObservableInt item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the correct count; its change marks 0x2, which rebuilds the secondary button
     * label.
     */
    private boolean onScoreChanged(ObservableInt item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the answered count; like slot 1, its change, marked as 0x8, rebuilds the
     * secondary button label.
     */
    private boolean onTimerChanged(ObservableInt item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the updateRegistration calls in executeBindings. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onCounterChanged((ObservableInt) object, fieldId);
            case 1:
                return onScoreChanged((ObservableInt) object, fieldId);
            case 2:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onTimerChanged((ObservableInt) object, fieldId);
            case 4:
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onTotalChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted, and it sets the view model; other ids return false.
        if (36 == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask in executeBindings (0xc1, 0xca, 0xc4, 0xd0, 0xe0), so a new
            // model refreshes every bound view and moves every registration to the new model's
            // observables.
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so an observable change during the pass
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuViewModel viewModel = this.viewModel;
        String counterText = null;
        String completeCountText = null;
        String totalText = null;
        boolean containersVisible = false;
        boolean toggleValue = false;
        boolean toggleInverse = false;

        // 0xff covers all eight bits, so any pending bit enters the block that reads values.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is coins, model or full. updateRegistration moves slot 0 to the current
            // observable, or drops it when the model is null, in which case the text becomes "0".
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt counter = null;
                if (viewModel != null) {
                    counter = viewModel.getCoinsCount();
                }
                updateRegistration(0, counter);
                counterText = "" + (counter != null ? counter.get() : 0);
            }
            // 0xca is correct count, answered count, model or full. Both observables are re-read
            // and re-registered even if only one changed, because the label uses both. For
            // example, counts of 3 and 10 are passed as the two arguments to
            // R.string.complete_count.
            if ((dirtyFlags & 0xcaL) != 0) {
                ObservableInt score = null;
                ObservableInt timer = null;
                if (viewModel != null) {
                    score = viewModel.getCorrectCount();
                    timer = viewModel.getAnsweredCount();
                }
                updateRegistration(1, score);
                updateRegistration(3, timer);
                int scoreValue = score != null ? score.get() : 0;
                int timerValue = timer != null ? timer.get() : 0;
                completeCountText = this.secondaryButton.getResources()
                        .getString(R.string.complete_count, scoreValue, timerValue);
            }
            // 0xc4 is the slot 2 flag, model or full.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean flag = null;
                if (viewModel != null) {
                    flag = viewModel.getAdsEnabled();
                }
                updateRegistration(2, flag);
                // the containers are shown while the flag is off
                containersVisible = !(flag != null && flag.get());
            }
            // 0xd0 is the slot 4 flag, model or full. A null model leaves toggleValue false and
            // toggleInverse true.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean toggle = null;
                if (viewModel != null) {
                    toggle = viewModel.getAdsEnabled();
                }
                updateRegistration(4, toggle);
                toggleValue = toggle != null && toggle.get();
                toggleInverse = !toggleValue;
            }
            // 0xe0 is lives, model or full. The lives text becomes "0" when the model is null.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableInt total = null;
                if (viewModel != null) {
                    total = viewModel.getLivesCount();
                }
                updateRegistration(5, total);
                totalText = "" + (total != null ? total.get() : 0);
            }
        }

        // Each view write uses the same mask that computed its value, so no view receives a
        // default value that was not recomputed.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisible(this.coinsContainer, containersVisible);
            BindingAdapters.setVisible(this.livesContainer, containersVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsText, counterText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.livesText, totalText);
        }
        // helpLayout and premiumLayout always get opposite visibility. With no model, helpLayout is
        // hidden and premiumLayout is shown.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisible(this.helpLayout, toggleValue);
            BindingAdapters.setVisible(this.premiumLayout, toggleInverse);
        }
        // The label is formatted using the secondary button's resources and is rewritten only when
        // the correct or answered count, the model or a full pass is dirty.
        if ((dirtyFlags & 0xcaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, completeCountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so a full pass recomputes and rewrites every bound view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
