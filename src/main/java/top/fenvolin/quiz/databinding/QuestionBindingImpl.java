/*
 * Shows a Question's text and answer and attaches a click action to the whole row. The question
 * object is observed: setQuestion registers it as local field 0, and its property-change callbacks
 * reach onChangeQuestion, which sets one dirty bit per changed property. setClickHandler only
 * stores the handler and sets its bit. executeBindings takes and clears the bits under the lock,
 * calls only the getters whose bits are set, then updates only the views those bits govern.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.utils.ActionRunner;

public class QuestionBindingImpl extends QuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView answerView;
    @NonNull
    private final TextView questionView;
    // dirtyFlag
    // bit 0: question, bit 1: clickHandler, bits 2-3: observed question fields, bit 4: invalidate all
    private  long dirtyFlags = -1L;

    public QuestionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, by index: container, answer view, question view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field slot, which setQuestion uses to observe the question object.
        super(bindingComponent, root, 1
            );
        // initialize ivars
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.answerView = (android.widget.TextView) bindings[1];
        this.answerView.setTag(null);
        this.questionView = (android.widget.TextView) bindings[2];
        this.questionView.setTag(null);

        setRootTag(root);
        // Sets only the invalidate-all bit, which every mask in executeBindings includes, so the
        // first pass fills all three views.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((Question) variable, fieldId);
            default:
                return false;
        }
    }
    /**
     * fieldId 0 marks the whole question as changed. 4 marks only the answer text and 30 only the
     * question text, as the masks in executeBindings show. Any other fieldId returns false and is
     * ignored.
     */
    private boolean onChangeQuestion(Question question, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                            this.dirtyFlags |= 0x1L;
                    }
                return true;
            }
                case 4: {
                synchronized (this) {
                            this.dirtyFlags |= 0x4L;
                    }
                return true;
            }
                case 30: {
                synchronized (this) {
                            this.dirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setQuestion((Question) variable);
        }
        else if (2 == variableId) {
            setClickHandler((ActionRunner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question QuestionItem) {
        // Moves the observation to the new object, so changes on a previously set question no
        // longer reach onChangeQuestion.
        updateRegistration(0, QuestionItem);
        this.question = QuestionItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ActionRunner clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // question
        Question questionItem = this.question;
        // clickHandler
        ActionRunner clickHandler = this.clickHandler;
        // answered
        boolean wasAnswered = false;
        // question.answer
        String questionItemAnswer = null;
        // question.question
        String questionItemQuestion = null;
        // question.answered
        long questionItemAnswered = 0L;

        // 0x1d covers every bit that needs a getter read, so 0x2 alone (a new click handler) skips
        // all reads. Example: a field-30 change gives 0x8, which passes 0x19 but not 0x11 or 0x15,
        // so only getQuestion is read and only questionView is updated.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    // With a null question the getters are skipped, which leaves both texts null
                    // and wasAnswered false.
                    if (questionItem != null) {
                        // read question.question
                        questionItemQuestion = questionItem.getQuestion();
                    }
                }
                // The answered count has no field bit, so it is refreshed only when the whole
                // question is set or changed, or on invalidate-all. Any count above zero enables
                // the answer view: 3 gives true, while 0 or a null question gives false.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (questionItem != null) {
                        // read question.answered
                        questionItemAnswered = questionItem.getAnswered();
                    }
                    // read answered
                    wasAnswered = (questionItemAnswered) > (0);
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (questionItem != null) {
                        // read question.answer
                        questionItemAnswer = questionItem.getAnswer();
                    }
                }
        }
        // The row's click action is rebound only for a new handler or on invalidate-all.
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setAction(this.container, clickHandler);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.answerView.setEnabled(wasAnswered);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerView, questionItemAnswer);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, questionItemQuestion);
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
            // Assigns rather than ORs, because bit 0x10 is in every mask and the other bits add
            // nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
