/*
 * Binds two ActionRunner listeners to the two buttons of a layout rooted in a LinearLayout. The
 * public constructor maps the root's views into an array, and the private one picks the views out
 * by index and schedules a first full bind. Each setter, called directly or through setVariable,
 * stores its listener, sets one dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and passes each changed listener to BindingAdapters.setAction for
 * its button.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.utils.ActionRunner;

public class ButtonPairBinding extends ButtonPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final Button firstButton;
    private final Button secondButton;
    /**
     * Bits: 0x1 set by setSecondListener, 0x2 set by setFirstListener, 0x4 full invalidate.
     */
    private long dirtyFlags = -1;

    public ButtonPairBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds three entries, which the private constructor reads by index: 0 is the
        // root, 1 the first button and 2 the second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in a field.
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // The 0x4 bit set here is in both masks in executeBindings, so the first pass applies both
        // listeners, even null ones.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 26 goes to setSecondListener and id 25 to setFirstListener.
        if (26 == variableId) {
            setSecondListener((ActionRunner) variable);
        } else if (25 == variableId) {
            setFirstListener((ActionRunner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFirstListener(ActionRunner firstListener) {
        this.firstListener = firstListener;
        // The lock is the same one executeBindings takes to read and clear the flags, so a bit set
        // here during a binding pass is not lost.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setSecondListener(ActionRunner secondListener) {
        this.secondListener = secondListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter that runs after this sets
        // a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ActionRunner firstListener = this.firstListener;
        final ActionRunner secondListener = this.secondListener;
        // Mask 0x6 is the first-listener bit 0x2 or the full bit 0x4, and 0x5 is 0x1 or 0x4. For
        // example, after only setSecondListener the flags are 0x1, so only the second button is
        // updated.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setAction(this.firstButton, firstListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setAction(this.secondButton, secondListener);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no field
        // change ever marks this binding dirty.
        return false;
    }


}
