/*
 * Binds a two-button layout to the primary and secondary ActionRunner handlers. The constructor
 * maps the three views, then invalidates everything so that the first executeBindings pass sets
 * both button actions. Each setter stores its handler, sets its own dirty bit under the object
 * lock and requests a rebind. executeBindings then takes and clears the bits and calls
 * BindingAdapters.setAction only for buttons whose bit, or the invalidate-all bit, is set.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.utils.ActionRunner;

public class ChoiceButtonsBindingImpl extends ButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button secondaryButton;
    @NonNull
    private final android.widget.Button primaryButton;
    // dirtyFlag
    private  long dirtyFlags = -1L;

    public ChoiceButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's three views into an array by index: root layout, then secondary button,
        // then primary button. The private constructor casts them in that same order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChoiceButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields are passed because the handlers are plain values rather than
        // observables.
        super(bindingComponent, root, 0
            );
        // initialize ivars
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[1];
        this.secondaryButton.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[2];
        this.primaryButton.setTag(null);

        setRootTag(root);
        // Needed so that the first pass binds both buttons even if no handler is ever set, in
        // which case each button gets a null handler.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 23 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not handled.
        if (22 == variableId) {
            setSecondaryHandler((ActionRunner) variable);
        }
        else if (23 == variableId) {
            setPrimaryHandler((ActionRunner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryHandler(@Nullable ActionRunner secondaryHandler) {
        this.secondaryHandler = secondaryHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPrimaryHandler(@Nullable ActionRunner primaryHandler) {
        this.primaryHandler = primaryHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost. Example: after
            // setPrimaryHandler alone the snapshot is 0x2. Since 0x2 & 0x5 is 0 and 0x2 & 0x6 is
            // 2, only primaryButton is rewritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // primaryHandler
        ActionRunner primaryHandler = this.primaryHandler;
        // secondaryHandler
        ActionRunner secondaryHandler = this.secondaryHandler;

        // 0x5 is secondaryHandler or invalidate-all; it decides when secondaryButton's action is
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setAction(this.secondaryButton, secondaryHandler);
        }
        // 0x6 is primaryHandler or invalidate-all; it decides when primaryButton's action is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setAction(this.primaryButton, primaryHandler);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x4 alone passes both the 0x5 and 0x6 tests and
            // the per-handler bits add nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
