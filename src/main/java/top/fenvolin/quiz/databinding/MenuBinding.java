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
     * Every view is passed in by the subclass. firstLinearLayout, constraintRoot,
     * secondLinearLayout and thirdLinearLayout are accepted but not kept as fields.
     */
    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , ImageView soundImage
        , ImageView musicImage
        , FrameLayout closeContainer
        , LinearLayout firstLinearLayout
        , Button primaryButton
        , ConstraintLayout constraintRoot
        , FrameLayout overlayContainer
        , LinearLayout secondLinearLayout
        , LinearLayout thirdLinearLayout
        , ImageButton menuBackButton
        , RelativeLayout contentLayout
        , Button secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.soundImage = soundImage;
        this.musicImage = musicImage;
        this.closeContainer = closeContainer;
        this.primaryButton = primaryButton;
        this.overlayContainer = overlayContainer;
        this.menuBackButton = menuBackButton;
        this.premiumLayout = contentLayout;
        this.secondaryButton = secondaryButton;
    }

    public final ImageView logoImage;
    public final ImageView soundImage;
    public final ImageView musicImage;
    public final FrameLayout closeContainer;
    public final Button primaryButton;
    public final FrameLayout overlayContainer;
    public final ImageButton menuBackButton;
    public final RelativeLayout premiumLayout;
    public final Button secondaryButton;

    protected MenuViewModel viewModel;
}
