/*
 * Binds one answer option row, where a single TextView takes its text, enabled state, click
 * action, highlight and option styling from an AnswerOption. setItem registers the option as
 * observable slot 0, so its property changes reach onChangeItem, which marks a per-property dirty
 * bit. executeBindings snapshots those bits and refreshes only the view properties whose mask they
 * hit. Bit 0x1 (new item) and bit 0x20 (full invalidation) appear in every mask, so either one
 * refreshes all five properties.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.helpers.AnswerOption;
import top.fenvolin.quiz.utils.ActionRunner;

public class ItemBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the only view is the root itself, at slot 0.
        sViewsWithIds = null;
    }

    /**
     * All bits set at start; the constructor's invalidateAll then narrows it to 0x20, which still
     * hits every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextView) bindings[0]);
        this.answerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 signals a change to the whole object and marks the item bit, which forces every
     * property to reload; the other ids mark one property each, e.g. id 29 sets 0x4 so only the
     * text is rewritten. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeItem(AnswerOption item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // enabled
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isHighlighted
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isOption
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered, holding the item; a true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AnswerOption) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20: item variable id
        if (20 == variableId) {
            setItem((top.fenvolin.quiz.data.helpers.AnswerOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AnswerOption Item) {
        // Registering under slot 0 moves the change listener from the previous item to this one,
        // so later property notifications go through onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemTitleJavaLangString = null;
        boolean itemIsOption = false;
        ActionRunner itemAction = null;
        boolean itemIsHighlighted = false;
        boolean itemEnabledNot = false;
        boolean itemEnabled = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerOption item = this.item;

        // 0x3f is the union of all six bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {

                    // read item.title
                    itemTitleJavaLangString = item.getMessage();
                }
            }

                // The text view gets the negation of getLoading(), so a true value disables it;
                // with a null item getLoading is skipped and the view ends up enabled.
                if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.getLoading();
                }

                // read !item.enabled
                itemEnabledNot = !itemEnabled;
            }
            // Mask 0x21 has no property bit, so the action is refreshed only on a new item, a
            // whole-object change (field id 0) or invalidateAll.
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    // read item.action
                    itemAction = item.getClickListener();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {


                    // read item.isOption
                    itemIsOption = item.getAdsVisible();
                }
            }
            // Example: a notification with field id 12 sets 0x8, which matches 0x29 here and no
            // other property mask, so only the highlight adapter runs.
            if ((dirtyFlags & 0x29L) != 0) {

                if (item != null) {

                    // read item.isHighlighted
                    itemIsHighlighted = item.getEmptyVisible();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.answerText.setEnabled(itemEnabledNot);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setAction(this.answerText, itemAction);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.answerText, itemTitleJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setHighlighted(this.answerText, itemIsHighlighted);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setOption(this.answerText, itemIsOption);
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
        flag 0 (0x1L): item
        flag 1 (0x2L): item.enabled
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.isHighlighted
        flag 4 (0x10L): item.isOption
        flag 5 (0x20L): null
    flag mapping end*/
}
