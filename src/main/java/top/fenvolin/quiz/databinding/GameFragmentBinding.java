/*
 * Abstract data-binding base for the game screen layout. Its constructor receives the layout's
 * views and stores them in public final fields, so fragment code can reach each widget directly
 * without lookups. It also declares a bindable GameViewModel field, but this class defines no
 * setter or binding logic of its own.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.game.GameViewModel;

public abstract class GameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.LinearLayout coinsLayout;
    @NonNull
    public final android.widget.ImageView contactImage;
    @NonNull
    public final android.widget.Button fiftyButton;
    @NonNull
    public final android.widget.LinearLayout hintsRow;
    @NonNull
    public final android.widget.ImageView questionImage;
    @NonNull
    public final android.widget.FrameLayout livesFrame;
    @NonNull
    public final android.widget.Button nextQuestionButton;
    /**
     * The four answer options are typed as ItemBindingBase rather than as plain views, so each
     * slot is reached through that object instead of through a widget.
     */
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
    public final android.widget.TextView timerLabel;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    public final android.widget.Button skipButton;
    @NonNull
    public final android.widget.Button extraTimeButton;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.Button wikiButton;
    /**
     * Protected and with no setter here, so it can only be assigned from a subclass or from this
     * package.
     */
    @Bindable
    protected GameViewModel gameViewModel;

    /**
     * Adding or removing a view means changing this signature, the matching field and the
     * assignment below together, and keeping the parameter order the caller uses.
     */
    protected GameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageButton closeButton, android.widget.LinearLayout coinsLayout, android.widget.ImageView contactImage, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, android.widget.Button fiftyButton, androidx.constraintlayout.widget.ConstraintLayout header, android.widget.LinearLayout contentLayout, android.widget.LinearLayout hintsRow, android.widget.ImageView questionImage, android.widget.FrameLayout livesFrame, android.widget.Button nextQuestionButton, top.fenvolin.quiz.databinding.ItemBindingBase option1, top.fenvolin.quiz.databinding.ItemBindingBase option2, top.fenvolin.quiz.databinding.ItemBindingBase option3, top.fenvolin.quiz.databinding.ItemBindingBase option4, android.widget.LinearLayout answerOptionsLayout, android.widget.TextView timerLabel, androidx.core.widget.NestedScrollView contentScroll, android.widget.Button skipButton, android.widget.Button extraTimeButton, android.widget.TextView questionText, android.widget.Button wikiButton) {
        // _localFieldCount comes from the subclass and sets how many observable fields the base
        // class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here; leaving one out stops the class
        // from compiling.
        this.closeButton = closeButton;
        this.coinsLayout = coinsLayout;
        this.contactImage = contactImage;
        this.fiftyButton = fiftyButton;
        this.hintsRow = hintsRow;
        this.questionImage = questionImage;
        this.livesFrame = livesFrame;
        this.nextQuestionButton = nextQuestionButton;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answerOptionsLayout = answerOptionsLayout;
        this.timerLabel = timerLabel;
        this.contentScroll = contentScroll;
        this.skipButton = skipButton;
        this.extraTimeButton = extraTimeButton;
        this.questionText = questionText;
        this.wikiButton = wikiButton;
    }
}
