/*
 * Abstract base that holds a MoreApps entry for a list item binding; the subclass's setMoreApps
 * stores it in the protected field and schedules a rebind that reads it.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.MoreApps;

public abstract class MoreAppsBaseBinding extends ViewDataBinding {
    // variables
    protected MoreApps moreApps;

    protected MoreAppsBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMoreApps(@Nullable MoreApps MoreApps);
}
