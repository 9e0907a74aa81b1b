/*
 * Abstract data-binding base for the menu layout: it stores views located by a concrete subclass
 * as public final fields and holds the MenuViewModel that the subclass binds.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.menu.MenuViewModel;

public abstract class MenuBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position, and several share a type (three ImageViews, two Buttons,
     * two FrameLayouts), so a subclass must pass them in exactly this order.
     */
    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cloudImage
        , ImageView premiumRaysImage1
        , ImageView premiumRaysImage2
        , FrameLayout coinsContainer
        , LinearLayout firstLinearLayout
        , Button primaryButton
        , ConstraintLayout constraintRoot
        , FrameLayout livesContainer
        , LinearLayout secondLinearLayout
        , LinearLayout thirdLinearLayout
        , ImageButton menuPopupButton
        , RelativeLayout contentLayout
        , Button secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudImage = cloudImage;
        this.premiumRaysImage1 = premiumRaysImage1;
        this.premiumRaysImage2 = premiumRaysImage2;
        this.coinsContainer = coinsContainer;
        this.primaryButton = primaryButton;
        this.livesContainer = livesContainer;
        this.menuPopupButton = menuPopupButton;
        // The contentLayout argument is exposed under the name premiumLayout.
        this.premiumLayout = contentLayout;
        this.secondaryButton = secondaryButton;
    }

    public final ImageView cloudImage;
    public final ImageView premiumRaysImage1;
    public final ImageView premiumRaysImage2;
    public final FrameLayout coinsContainer;
    public final Button primaryButton;
    public final FrameLayout livesContainer;
    public final ImageButton menuPopupButton;
    public final RelativeLayout premiumLayout;
    public final Button secondaryButton;

    /**
     * Null until a subclass assigns a model; being protected, it is reachable from subclasses and
     * from this package.
     */
    protected MenuViewModel viewModel;
}
