/*
 * Abstract binding base that exposes a close ImageButton, an ImageView and an action Button as
 * public final fields, and holds the premium view model for a subclass to store. The container
 * layout passed to the constructor is accepted but not kept in a field.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.premium.PremiumViewModel;

public abstract class PremiumBaseBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageView imageView;
    public final Button actionButton;
    protected PremiumViewModel premiumItem;

    protected PremiumBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, ImageView image, Button premiumButton, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = imageButton;
        this.imageView = image;
        this.actionButton = premiumButton;
    }


}
