/*
 * Binds the premium screen by pulling the root, the action button and three header views out of
 * the inflated layout, then keeps the action button in step with the view model's loadingState and
 * skuDetails observables. Setting the view model, or a change reported by either observable, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and redraws only what they touch. Bits 0x1 and 0x2 belong to the two observables,
 * 0x4 to the view model and 0x8 to invalidateAll.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.ui.premium.PremiumViewModel;

public class PremiumBinding extends PremiumBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 of the bindings array are filled by view id. Slot 0 is the root and slot 1
        // is the action button, which mapBindings finds through its binding tag.
        sViewsWithIds.put(top.fenvolin.engeography.R.id.header, 2);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.back, 3);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.bg_premium_rays, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs. Every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public PremiumBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 views indexed as above, and the private constructor
        // casts each slot to the type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PremiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds loadingState and slot 1 holds
        // skuDetails, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[3]
            , (ImageView) bindings[4]
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate the button.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills in the button text,
        // enabled state and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone falls inside every mask that
                // executeBindings tests, so each button property is recomputed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (36 == variableId) {
            setViewModel((PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PremiumViewModel ViewModel) {
        // Stored in the base-class field premiumItem, which executeBindings reads. A null view
        // model leaves the button with the buy text and a null price, enabled = true, and
        // visibility argument false.
        this.premiumItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loadingState ObservableBoolean and slot 1 is the skuDetails
        // ObservableField. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onBoughtChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDetailsChanged((androidx.databinding.ObservableField<SkuDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onBoughtChanged(androidx.databinding.ObservableBoolean premiumItemBought, int fieldId) {
        // Field id 0 is what set() on these observables reports, so any new value marks bit 0x1.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(androidx.databinding.ObservableField<SkuDetails> premiumItemDetails, int fieldId) {
        // Follows the same rule for skuDetails and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean premiumItemBought = null;
        androidx.databinding.ObservableField<SkuDetails> premiumItemDetails = null;
        boolean premiumItemBoughtNotbooleanFalse = false;
        SkuDetails premiumItemDetailsValue = null;
        boolean premiumItemDetailsValueNotNull = false;
        java.lang.String premiumItemDetailsPrice = null;
        // Holds the final button text: the buy string with the price when loadingState is false,
        // or the bought string when it is true.
        java.lang.String androidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemBoughtStringBuyGetStringAndroidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemDetailsPriceCString = null;
        boolean premiumItemBoughtNot = false;
        top.fenvolin.quiz.ui.premium.PremiumViewModel premiumItem = this.premiumItem;

        // 0xf covers all four input bits, so any change re-reads loadingState and re-registers
        // slot 0, which keeps the listener on the current view model's observable.
        if ((dirtyFlags & 0xfL) != 0) {


                if (premiumItem != null) {
                    // read premiumItem.loadingState
                    premiumItemBought = premiumItem.getLoadingState();
                }
                updateRegistration(0, premiumItemBought);


                if (premiumItemBought != null) {
                    // read premiumItem.loadingState.get()
                    premiumItemBoughtNotbooleanFalse = premiumItemBought.get();
                }
            // 0x20 and 0x10 are local branch bits that record whether loadingState read true or
            // false, and only 0x10 leads to the price lookup below. Example: a skuDetails-only
            // change gives 0x2, loadingState reads false, the flags become 0x12, and the buy text
            // is rebuilt with the new price.
            if((dirtyFlags & 0xfL) != 0) {
                if(premiumItemBoughtNotbooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // 0xd is 0x1|0x4|0x8. The enabled state depends only on loadingState and the view
                // model, so a skuDetails-only change skips this block.
                if((dirtyFlags & 0xdL) != 0) {

                        // read !premiumItem.loadingState.get()
                        premiumItemBoughtNot = !premiumItemBoughtNotbooleanFalse;
                }
                // 0xe is 0x2|0x4|0x8. skuDetails is read and registered in slot 1 only when it or
                // the view model could have changed.
                if((dirtyFlags & 0xeL) != 0) {


                        if (premiumItem != null) {
                            // read premiumItem.skuDetails
                            premiumItemDetails = premiumItem.getSkuDetails();
                        }
                        updateRegistration(1, premiumItemDetails);


                        if (premiumItemDetails != null) {
                            // read premiumItem.skuDetails.get()
                            premiumItemDetailsValue = premiumItemDetails.get();
                        }


                        // read premiumItem.skuDetails.get() != null
                        premiumItemDetailsValueNotNull = (premiumItemDetailsValue) != (null);
                }
        }
        // Reads skuDetails again because this branch can run when the 0xe block above did not. For
        // example, flags 0x1 with loadingState false become 0x11. A null details value leaves the
        // price null.
        if ((dirtyFlags & 0x10L) != 0) {
                if (premiumItem != null) {
                    // read premiumItem.skuDetails
                    premiumItemDetails = premiumItem.getSkuDetails();
                }
                updateRegistration(1, premiumItemDetails);


                if (premiumItemDetails != null) {
                    // read premiumItem.skuDetails.get()
                    premiumItemDetailsValue = premiumItemDetails.get();
                }


                if (premiumItemDetailsValue != null) {
                    premiumItemDetailsPrice = premiumItemDetailsValue.getPrice();
                }

            // The price goes in as the format argument of the buy_premuim string resource.
            androidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemBoughtStringBuyGetStringAndroidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemDetailsPriceCString = actionButton.getResources().getString(top.fenvolin.engeography.R.string.buy_premuim, premiumItemDetailsPrice);
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // When loadingState is true, the bought string is used instead. The 0x10 block did
                // not run in that case, so no price is needed.
                if(premiumItemBoughtNotbooleanFalse) {
                        androidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemBoughtStringBuyGetStringAndroidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemDetailsPriceCString = actionButton.getResources().getString(top.fenvolin.engeography.R.string.bought);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is enabled only while loadingState is false.
            this.actionButton.setEnabled(premiumItemBoughtNot);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass that has any input bit set, so the text always matches the latest
            // loadingState and price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, androidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemBoughtStringBuyGetStringAndroidxDatabindngDatabindngAdaptersTextViewBindingAndroidStringPremiumItemDetailsPriceCString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes true only when skuDetails currently holds a non-null value.
            BindingAdapters.setVisible(this.actionButton, premiumItemDetailsValueNotNull);
        }
    }
}
