/*
 * Binds a title row with a title, subtitle, a text button and an image button. Each of the five
 * setters stores its value, sets its own dirty bit (0x1 primaryAction, 0x2 title, 0x4 subtitle,
 * 0x8 buttonText, 0x10 secondaryAction) and requests a rebind, while invalidateAll sets 0x20.
 * executeBindings reads and clears the bits under the lock and updates each view only when its own
 * bit or 0x20 is set.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.utils.ActionRunner;

public class TitleButtonsBinding extends TitleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedView = null;
    /**
     * Without an id map the five slots follow binding tags: 0 root, 1 titleView, 2
     * secondaryButton, 3 subtitleView and 4 primaryButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageButton secondaryButton;
    @NonNull
    private final Button primaryButton;
    // state
    private long mDirtyFlags = -1L;

    public TitleButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedView, sViewsWithIds));
    }
    private TitleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.secondaryButton = (ImageButton) bindings[2];
        this.secondaryButton.setTag(null);
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.subtitleView.setTag(null);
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
                // 0x20 is part of every mask in executeBindings, so it refreshes all five
                // bindings.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 1, 32, 21, 5 and 8 map to primaryAction, title, subtitle, buttonText and
            // secondaryAction; a wrong value type fails on the cast with ClassCastException, and
            // unknown ids return false.
            if (1 == variableId) {
                setPrimaryAction((ActionRunner) variable);
            }
            else if (32 == variableId) {
                setTitle((String) variable);
            }
            else if (21 == variableId) {
                setSubtitle((String) variable);
            }
            else if (5 == variableId) {
                setButtonText((String) variable);
            }
            else if (8 == variableId) {
                setSecondaryAction((ActionRunner) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryAction(@Nullable ActionRunner SecondaryAction) {
        this.secondaryAction = SecondaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * notifyPropertyChanged uses the same id that setVariable maps to this variable, so observers
     * of this binding can tell which variable changed.
     */
    public void setPrimaryAction(@Nullable ActionRunner PrimaryAction) {
        this.primaryAction = PrimaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionRunner primaryAction = this.primaryAction;
        String title = this.title;
        String subtitle = this.subtitle;
        String buttonText = this.buttonText;
        ActionRunner secondaryAction = this.secondaryAction;
        String titleAndroidStringHint = null;
        boolean titleNull = false;

        // Computed on every pass, but only used when title or a full rebind is dirty.
        titleNull = title == null;
        // Bits 0x80 and 0x40 record which branch of the title choice was taken; they live only in
        // the local copy and are not tested again in this method.
        if ((dirtyFlags & 0x22L) != 0) {
            if(titleNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            if ((dirtyFlags & 0x22L) != 0) {

                    // read titleNull ? @string/hint : title
                    titleAndroidStringHint = titleNull ? this.titleView.getResources().getString(R.string.hint) : title;
            }
        // Mask 0x30 is secondaryAction (0x10) or a full rebind (0x20); the later masks pair 0x20
        // with 0x1, 0x2, 0x8 and 0x4 in the same way.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setOnClickAction(this.secondaryButton, secondaryAction);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapters.setOnClickAction(this.primaryButton, primaryAction);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleAndroidStringHint);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The primary button's label comes from buttonText, separate from the click action
            // bound above.
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
