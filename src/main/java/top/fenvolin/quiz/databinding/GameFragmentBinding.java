package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.game.GameViewModel;

/**
 * Base for the game screen binding; exposes the views that have ids and one bindable view model.
 */
public abstract class GameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.LinearLayout optionsRow;
    @NonNull
    public final android.widget.ImageView contactImage;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.LinearLayout answerRow;
    @NonNull
    public final android.widget.ImageView questionImage;
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final android.widget.Button continueButton;
    @NonNull
    public final top.fenvolin.quiz.databinding.ItemBindingBase option1;
    @NonNull
    public final top.fenvolin.quiz.databinding.ItemBindingBase option2;
    @NonNull
    public final top.fenvolin.quiz.databinding.ItemBindingBase option3;
    @NonNull
    public final top.fenvolin.quiz.databinding.ItemBindingBase option4;
    @NonNull
    public final android.widget.LinearLayout answerOptionsLayout;
    @NonNull
    public final android.widget.TextView hintLabel;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.Button hintButton;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.Button pauseButton;
    /**
     * Subclasses write this through the generated setter for the gameViewModel variable.
     */
    @Bindable
    protected GameViewModel gameViewModel;

    /**
     * The appBar, coordinator, header and contentLayout arguments are accepted but never stored,
     * so those views have no public field.
     */
    protected GameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageButton closeButton, android.widget.LinearLayout optionsRow, android.widget.ImageView contactImage, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, android.widget.Button submitButton, androidx.constraintlayout.widget.ConstraintLayout header, android.widget.LinearLayout contentLayout, android.widget.LinearLayout answerRow, android.widget.ImageView timerIcon, android.widget.FrameLayout progressFrame, android.widget.Button skipButton, top.fenvolin.quiz.databinding.ItemBindingBase option1, top.fenvolin.quiz.databinding.ItemBindingBase option2, top.fenvolin.quiz.databinding.ItemBindingBase option3, top.fenvolin.quiz.databinding.ItemBindingBase option4, android.widget.LinearLayout statsRow, android.widget.TextView scoreText, androidx.core.widget.NestedScrollView contentScroll, android.widget.Button nextButton, android.widget.Button hintButton, android.widget.TextView questionText, android.widget.Button pauseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.optionsRow = optionsRow;
        this.contactImage = contactImage;
        this.submitButton = submitButton;
        this.answerRow = answerRow;
        this.questionImage = timerIcon;
        this.progressFrame = progressFrame;
        this.continueButton = skipButton;
        // The four options are included layouts bound separately through their own ItemBindingBase
        // instances.
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answerOptionsLayout = statsRow;
        this.hintLabel = scoreText;
        this.contentScroll = contentScroll;
        this.nextButton = nextButton;
        this.hintButton = hintButton;
        this.questionText = questionText;
        this.pauseButton = pauseButton;
    }
}
