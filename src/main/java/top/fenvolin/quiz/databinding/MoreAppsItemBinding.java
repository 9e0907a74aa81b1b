/*
 * Fills one row with a MoreApps entry's icon and name. setMoreApps stores the entry, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 for a full rebind. executeBindings reads and
 * clears the bits under the lock and, if either bit is set, reads the name and icon and pushes
 * them to the views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.models.MoreApps;

public class MoreAppsItemBinding extends MoreAppsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedView = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    // state
    private long mDirtyFlags = -1L;

    public MoreAppsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedView, sViewsWithIds));
    }
    private MoreAppsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit so the first pass binds every
        // view.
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
                mDirtyFlags = 2L;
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
            // Id 20 selects moreApps; any other id returns false.
            if (20 == variableId) {
                setMoreApps((MoreApps) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreApps(@Nullable MoreApps MoreApps) {
        this.moreApps = MoreApps;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the name and icon below both come from the same entry.
        MoreApps moreApps1 = this.moreApps;
        String moreAppsName = null;
        String moreAppsIcon = null;

        // A null entry leaves the name and icon null, and both nulls are still passed to the
        // adapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read moreApps != null
                if (moreApps1 != null) {
                    // read moreApps.name
                    moreAppsName = moreApps1.getName();
                    // read moreApps.icon
                    moreAppsIcon = moreApps1.getIcon();
                }
        }
        // Same mask as above: the views are updated only when the entry changed or a full rebind
        // was asked for.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadIcon(this.iconView, moreAppsIcon);
            TextViewBindingAdapter.setText(this.nameView, moreAppsName);
        }
    }
}
