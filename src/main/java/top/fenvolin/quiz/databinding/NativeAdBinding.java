/*
 * Binds a NativeAds model and two ActionRunner listeners onto five views: a title TextView, an
 * icon ImageView and two buttons under a LinearLayout root. Each setter stores its value, sets one
 * dirty bit (0x1 for the ads, 0x2 for the first listener, 0x4 for the second listener) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock, reads the text and image from the model when the ads or a full pass are dirty, then
 * pushes each changed value to its view.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.models.NativeAds;
import top.fenvolin.quiz.utils.ActionRunner;

public class NativeAdBinding extends NativeAdBaseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ImageView iconImage;
    private final Button firstButton;
    private final Button secondButton;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long dirtyFlags = -1;

    public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, read by index in the private constructor: the root, the title, the icon,
        // then the first and second buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.firstButton = (Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[4];
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3, 28 and 24 are routed to the ads, first-listener and second-listener setters; any
        // other id returns false.
        if (3 == variableId) {
            setAds((NativeAds) variable);
        } else if (28 == variableId) {
            setFirstListener((ActionRunner) variable);
        } else if (24 == variableId) {
            setSecondListener((ActionRunner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAds(NativeAds ads) {
        this.ads = ads;
        // The flags are changed under the same lock that executeBindings uses to read and clear
        // them.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setFirstListener(ActionRunner firstListener) {
        this.firstListener = firstListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setSecondListener(ActionRunner secondListener) {
        this.secondListener = secondListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter running later sets a
        // fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String adsText = null;
        final NativeAds ads = this.ads;
        final ActionRunner firstListener = this.firstListener;
        final ActionRunner secondListener = this.secondListener;
        String adsImage = null;

        // Mask 0x9 is the ads bit 0x1 or the full bit 0x8. With null ads, adsText and adsImage
        // stay null, so the title is set to null and loadImageUrl receives null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (ads != null) {
                // read ads.image
                adsImage = ads.getImage();
                // read ads.text
                adsText = ads.getText();
            }
        }
        // The same mask gates the writes, so the title and icon are only touched when their values
        // were just read. For example, flags of 0x2 after setFirstListener skip both views.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adsText);
            BindingAdapters.loadImageUrl(this.iconImage, adsImage);
        }
        // 0xa is 0x2 or 0x8 for the first button, and 0xc below is 0x4 or 0x8 for the second
        // button.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setAction(this.firstButton, firstListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this is never reached
        // with a field to handle.
        return false;
    }


}
