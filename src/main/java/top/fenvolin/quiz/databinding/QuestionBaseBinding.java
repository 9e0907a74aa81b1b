/*
 * Abstract base for a history question screen's binding: it exposes seven views as public final
 * fields and a protected HistoryQuestionViewModel, and its constructor copies the views in from
 * the subclass.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final CheckBox answerCheckBox;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Button wikiButton;
    // variables
    protected HistoryQuestionViewModel viewModel;

    /**
     * Arguments are stored by position, not by name: optionImage becomes headerImage and
     * answerText becomes headerText, while the header layout is not kept, so subclasses must pass
     * views in this exact order.
     */
    protected QuestionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton
            , ImageView contactImage
            , CheckBox answerCheckBox
            ,  ConstraintLayout header
            , ImageView optionImage
            , TextView questionText
            , TextView answerText
            , Button wikiButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contactImage = contactImage;
        this.answerCheckBox = answerCheckBox;
        this.headerImage = optionImage;
        this.questionText = questionText;
        this.headerText = answerText;
        this.wikiButton = wikiButton;
    }
}
