/*
 * Binds one StatsItem to a row: a category image, a title, and two TextViews showing the correct
 * and incorrect counts formatted with their percentages. The item is the only observable and is
 * registered in local field slot 0. Its property changes reach onFieldChange, which gives each
 * property id its own dirty bit, while a whole-object change or setStatsItem sets 0x1 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits, reads only the properties
 * whose masks match and writes the matching views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.data.models.StatsItem;

public class StatsItemBindingImpl extends StatsItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView titleText;
    private final TextView correctText;
    private final TextView incorrectText;
    /**
     * Bits: 0x1 whole item, 0x2 image, 0x4 title, 0x8 correct, 0x10 correctPercent, 0x20
     * incorrect, 0x40 incorrectPercent, 0x80 full pass. -1 sets all of them until invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    public StatsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, read by index in the private constructor: the root, the image, the title,
        // the correct text and the incorrect text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private StatsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers slot 0, which holds the observed item.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.correctText = (TextView) bindings[3];
        this.correctText.setTag(null);
        this.incorrectText = (TextView) bindings[4];
        this.incorrectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onItemChanged(StatsItem item, int fieldId) {
        // fieldId 0 is the whole-object change and marks 0x1, which every mask includes, so all
        // four views refresh. An unrecognised property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 17) {
            // image
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            // title
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 9) {
            // correct
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 11) {
            // correctPercent
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 18) {
            // incorrect
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 19) {
            // incorrectPercent
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onItemChanged((StatsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted; other ids return false.
        if (20 == variableId) {
            setStatsItem((StatsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatsItem(StatsItem statsItem) {
        // Registering first moves change listening from the previous item to the new one, or drops
        // it for null, so the old item's later changes no longer mark this row dirty.
        updateRegistration(0, statsItem);
        this.statsItem = statsItem;
        synchronized (this) {
            // 0x1 is in every mask in executeBindings (0x83, 0x85, 0x99, 0xe1), so a new item
            // rewrites all four views.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a property change during the pass
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String correctString = null;
        double statsItemGetCorrectPercent = 0;
        StatsItem statsItem = this.statsItem;
        int statsItemGetCorrect = 0;
        String statsItemGetImage = null;
        String statsItemGetTitle = null;
        String incorrectString = null;
        double statsItemGetIncorrectPercent = 0;
        int statsItemGetIncorrect = 0;

        // 0xff covers all eight bits, so any pending bit enters the block that reads values.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x83 is item, image or full. A null item leaves the image null.
            if ((dirtyFlags & 0x83L) != 0) {
                if (statsItem != null) {
                    // read statsItem.image
                    statsItemGetImage = statsItem.getImage();
                }
            }
            // 0x85 is item, title or full.
            if ((dirtyFlags & 0x85L) != 0) {
                if (statsItem != null) {
                    // read statsItem.title
                    statsItemGetTitle = statsItem.getTitle();
                }
            }
            // 0x99 is item, correct, correctPercent or full. The count and the percent are both
            // re-read even if only one changed, because one string shows both.
            if ((dirtyFlags & 0x99L) != 0) {
                if (statsItem != null) {
                    // read statsItem.correct
                    statsItemGetCorrect = statsItem.getCorrect();
                    // read statsItem.correctPercent
                    statsItemGetCorrectPercent = statsItem.getCorrectPercent();
                }
                // The count and percent are passed to R.string.stats_value as an int and a double.
                // For example, 7 and 70.0 are the arguments; with a null item they are 0 and 0.0.
                correctString = correctText.getResources().getString(R.string.stats_value, statsItemGetCorrect, statsItemGetCorrectPercent);
            }

            // 0xe1 is item, incorrect, incorrectPercent or full, and the incorrect string is built
            // from these values the same way as the correct one.
            if ((dirtyFlags & 0xe1L) != 0) {
                if (statsItem != null) {
                    // read statsItem.incorrect
                    statsItemGetIncorrect = statsItem.getIncorrect();
                    // read statsItem.incorrectPercent
                    statsItemGetIncorrectPercent = statsItem.getIncorrectPercent();
                }
                incorrectString = incorrectText.getResources().getString(R.string.stats_value, statsItemGetIncorrect, statsItemGetIncorrectPercent);
            }
        }
        // Each view write uses the same mask that computed its value, so no view receives a
        // default value that was not recomputed.
        if ((dirtyFlags & 0x83L) != 0) {
            top.fenvolin.quiz.binding.BindingAdapters.loadCategoryImage(this.imageView, statsItemGetImage);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statsItemGetTitle);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctText, correctString);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectText, incorrectString);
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
            // 0x80 is in every mask, so a full pass reads every property and rewrites every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
