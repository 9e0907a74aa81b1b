/*
 * Shows one InterestingFact: its image URL is loaded both sharp and blurred, its caption goes into
 * the inherited factText view, and a Boolean picks which image is visible. The setters store
 * values in inherited fields, set a dirty bit (0x1 factVisible, 0x2 fact, 0x4 full rebind) and
 * request a rebind. executeBindings reads and clears the bits under the lock and updates only the
 * views tied to the bits that are set.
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

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.models.InterestingFact;

public class InterestingFactBinding extends FactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedView = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView factImage;
    @NonNull
    private final ImageView factImageBlur;
    @NonNull
    private final TextView captionView;
    // state
    private long mDirtyFlags = -1L;

    public InterestingFactBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedView, sViewsWithIds));
    }
    private InterestingFactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the superclass constructor and is reached afterwards as this.factText.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.factImage = (ImageView) bindings[1];
        this.factImage.setTag(null);
        this.factImageBlur = (ImageView) bindings[2];
        this.factImageBlur.setTag(null);
        this.captionView = (TextView) bindings[3];
        this.captionView.setTag(null);
        this.factText.setTag(null);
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
                // 0x4 is in both masks, 0x6 and 0x5, so one full rebind refreshes the image,
                // caption and visibility.
                mDirtyFlags = 4L;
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
            // 3 selects factVisible and 20 selects fact; a wrong value type fails on the cast, and
            // other ids return false.
            if (3 == variableId) {
                setFactVisible((Boolean) variable);
            }
            else if (20 == variableId) {
                setFact((InterestingFact) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFactVisible(@Nullable Boolean FactVisible) {
        this.factVisible = FactVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFact(@Nullable InterestingFact Fact) {
        this.fact = Fact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        Boolean factVisible = this.factVisible;
        InterestingFact fact = this.fact;
        String factImageUrl = null;
        String factCaption = null;
        boolean factVisibleNot = false;
        boolean factCaptionNotNull = false;

        // Mask 0x6 means fact changed or a full rebind. A null fact leaves the URL and caption
        // null, so factCaptionNotNull is false and factText is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fact != null) {
                // read fact.imageUrl
                factImageUrl = fact.getImageUrl();
                // read fact.caption
                factCaption = fact.getCaption();
            }


            // read !(fact.caption == null)
            factCaptionNotNull = !(factCaption == null);
        }

            if ((dirtyFlags & 0x5L) != 0) {

                    // read !(factVisible)
                    factVisibleNot = !ViewDataBinding.safeUnbox(factVisible);
            }

            if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.loadImage(this.factImage, factImageUrl);
                BindingAdapters.loadBlurredImage(this.factImageBlur, factImageUrl);
                BindingAdapters.bindText(this.factText, factCaption);
                BindingAdapters.setVisible(this.factText, factCaptionNotNull);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                // The sharp image and captionView follow factVisible while the blurred image takes
                // its negation, so for factVisible true only the sharp image of the two is shown.
                BindingAdapters.setVisible(this.factImage, factVisible);
                BindingAdapters.setVisible(this.factImageBlur, factVisibleNot);
                BindingAdapters.setVisible(this.captionView, factVisible);
            }
    }
}
