/*
 * Keeps a quiz question screen in step with a GameViewModel through Android data binding. The
 * constructors map views from the inflated layout, including four nested answer-option bindings,
 * and setViewModel stores the model and asks for a rebind. Each observable the model exposes is
 * registered under a local id, and its change handler ORs one bit into mDirtyFlags.
 * executeBindings then takes and clears those bits under a lock, reads only the values whose bits
 * are set, writes them to views and runs the nested bindings. favouriteListener carries the
 * checkbox state back into the current Question.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import top.fenvolin.engeography.R;
import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.helpers.AnswerOption;
import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.ui.game.GameViewModel;
import top.fenvolin.quiz.utils.ActionRunner;

/**
 * Fills in the views declared by GameFragmentBinding plus the extra views kept in its own final
 * fields; every model-driven update goes through mDirtyFlags and the inherited gameViewModel
 * field.
 */
public class GameQuestionBinding extends GameFragmentBinding  {

    /**
     * Built once in the static block and passed to mapBindings, so the included option layouts
     * come back as nested bindings rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 26 to 33, which the private constructor casts and
     * hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView scoreLabel;
    private final TextView timeStoppedText;
    private final TextView hintText;
    private final LinearLayout afterAnswerLayout;
    private final LinearLayout factLayout;
    private final TextView factText;
    private final CheckBox favouriteCheckBox;
    private final TextView titleText;
    private final ConstraintLayout scoreLayout;
    private final TextView counterText;
    /**
     * Bit set of pending updates. Each change handler ORs in one bit, setViewModel ORs in 0x80000,
     * and invalidateAll replaces the whole value with 0x2000000. After construction every read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // 34 matches the slot count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The view in slot 6 includes four copies of list_item_answer_option. Their bindings land
        // in slots 22 to 25, which the private constructor casts to ItemBindingBase and which
        // become option1 to option4.
        sIncludes.setIncludes(6,
                new String[]{"list_item_answer_option", "list_item_answer_option", "list_item_answer_option", "list_item_answer_option"},
                new int[]{22, 23, 24, 25},
                new int[]{R.layout.list_item_answer_option, R.layout.list_item_answer_option, R.layout.list_item_answer_option, R.layout.list_item_answer_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 26);
        sViewsWithIds.put(R.id.back, 27);
        sViewsWithIds.put(R.id.coordinator, 28);
        sViewsWithIds.put(R.id.appbar, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.coins, 31);
        sViewsWithIds.put(R.id.help_layout, 32);
        sViewsWithIds.put(R.id.contact_question, 33);
    }

    // Writes the checkbox state back into the current question's favourite flag
    private InverseBindingListener favouriteListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Called when the checkbox's checked state changes. The walk from view model to holder
            // to Question stops at the first null without writing, so a toggle before any question
            // is loaded changes nothing.
            boolean checked = GameQuestionBinding.this.favouriteCheckBox.isChecked();
            GameViewModel viewModel = GameQuestionBinding.this.gameViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<Question> currentQuestion = viewModel.getCurrentQuestion();
                boolean currentQuestionJavaLangObjectNull = currentQuestion != null;
                if (currentQuestionJavaLangObjectNull) {
                    Question question = currentQuestion.get();
                    boolean questionJavaLangObjectNull = question != null;
                    if (questionJavaLangObjectNull) {
                        question.setFavourite(checked);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects 34 views and nested bindings into an array,
     * which goes to the private constructor.
     */
    public GameQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34,
                sIncludes, sViewsWithIds));
    }

    private GameQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots, and onFieldChange handles local ids 0 through 18.
        // A slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 19
                , (AppBarLayout) bindings[29]
                , (ImageButton) bindings[27]
                , (LinearLayout) bindings[31]
                , (ImageView) bindings[33]
                , (CoordinatorLayout) bindings[28]
                , (Button) bindings[10]
                , (ConstraintLayout) bindings[26]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[2]
                , (Button) bindings[19]
                , (ItemBindingBase) bindings[22]
                , (ItemBindingBase) bindings[23]
                , (ItemBindingBase) bindings[24]
                , (ItemBindingBase) bindings[25]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (NestedScrollView) bindings[30]
                , (Button) bindings[14]
                , (Button) bindings[12]
                , (TextView) bindings[1]
                , (Button) bindings[20]);
        // invalidateAll at the end of this constructor overwrites this value, so the first pass
        // starts from the 0x2000000 bit alone.
        this.mDirtyFlags = -1L;
        this.hintsRow.setTag(null);
        this.answerOptionsLayout.setTag(null);
        this.questionImage.setTag(null);
        this.livesFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreLabel = (TextView) bindings[11];
        this.scoreLabel.setTag(null);
        this.timeStoppedText = (TextView) bindings[13];
        this.timeStoppedText.setTag(null);
        this.hintText = (TextView) bindings[15];
        this.hintText.setTag(null);
        this.afterAnswerLayout = (LinearLayout) bindings[16];
        this.afterAnswerLayout.setTag(null);
        this.factLayout = (LinearLayout) bindings[17];
        this.factLayout.setTag(null);
        this.factText = (TextView) bindings[18];
        this.factText.setTag(null);
        this.favouriteCheckBox = (CheckBox) bindings[21];
        this.favouriteCheckBox.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.scoreLayout = (ConstraintLayout) bindings[7];
        this.scoreLayout.setTag(null);
        this.counterText = (TextView) bindings[8];
        this.counterText.setTag(null);
        this.extraTimeButton.setTag(null);
        // Registers each included option binding with this one before invalidateAll below
        // invalidates them as well.
        setContainedBinding(this.option1);
        setContainedBinding(this.option2);
        setContainedBinding(this.option3);
        setContainedBinding(this.option4);
        this.nextQuestionButton.setTag(null);
        this.questionText.setTag(null);
        this.skipButton.setTag(null);
        this.wikiButton.setTag(null);
        this.timerLabel.setTag(null);
        this.fiftyButton.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, which is also the
        // pass that attaches favouriteListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The four option bindings are checked outside
        // it, and pending work in any one of them makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.option1.hasPendingBindings()) {
            return true;
        }
        if (this.option2.hasPendingBindings()) {
            return true;
        }
        if (this.option3.hasPendingBindings()) {
            return true;
        }
        if (this.option4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2000000 is part of every mask in executeBindings, so
            // this one bit forces every value to be read and every view to be written, and it is
            // the only bit that re-attaches favouriteListener.
            this.mDirtyFlags = 0x2_0000_00L;
        }
        // The nested option bindings keep their own flags, so each is invalidated separately
        // before the single rebind request.
        this.option1.invalidateAll();
        this.option2.invalidateAll();
        this.option3.invalidateAll();
        this.option4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to each included option binding, so all five bindings follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.option1.setLifecycleOwner(lifecycleOwner);
        this.option2.setLifecycleOwner(lifecycleOwner);
        this.option3.setLifecycleOwner(lifecycleOwner);
        this.option4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Most case numbers match the local ids passed to updateRegistration in executeBindings,
        // for example 9 for the current-question holder and 18 for the Question inside it. A
        // handler returns true only when it marked a bit, which tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeExtraTimeEnabled((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeSecondOption((AnswerOption) object, fieldId);
            }
            case 2: {
                return onChangeOptionOneBinding((ItemBindingBase) object, fieldId);
            }
            case 3: {
                return onChangeFourthOption((AnswerOption) object, fieldId);
            }
            case 4: {
                return onChangeIsPractice((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeSkipEnabled((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeFiftyEnabled((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeOptionFourBinding((ItemBindingBase) object, fieldId);
            }
            case 8: {
                return onChangeLivesCount((ObservableInt) object, fieldId);
            }
            case 9: {
                return onChangeCurrentQuestion((ObservableField<Question>) object, fieldId);
            }
            case 10: {
                return onChangeScore((ObservableInt) object, fieldId);
            }
            case 11: {
                return onChangeFirstOption((AnswerOption) object, fieldId);
            }
            case 12: {
                return onChangeThirdOption((AnswerOption) object, fieldId);
            }
            case 13: {
                return onChangeOptionThreeBinding((ItemBindingBase) object, fieldId);
            }
            case 14: {
                return onChangeCanGoNext((ObservableBoolean) object, fieldId);
            }
            case 15: {
                return onChangeTimerText((ObservableField<String>) object, fieldId);
            }
            case 16: {
                return onChangeOptionTwoBinding((ItemBindingBase) object, fieldId);
            }
            case 17: {
                return onChangeAdUnavailable((ObservableBoolean) object, fieldId);
            }
            case 18: {
                return onChangeQuestion((Question) object, fieldId);
            }
        }
        // An unknown local id marks nothing and requests no rebind.
        return false;
    }

    private boolean onChangeCurrentQuestion(ObservableField<Question> CurrentQuestion, int fieldId) {
        // fieldId 0 means the whole holder reported a change.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x200 is in the question mask 0x3fc0200 and in every per-property mask
                // inside it, so replacing the held Question re-reads its text, image, fact, wiki
                // and favourite.
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                // Only the fact bit is set here, so just factLayout and factText are refreshed.
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered under id 18 on the Question inside the current-question holder. Each labelled
     * property id maps to one bit, so only the matching view is refreshed.
     */
    private boolean onChangeQuestion(Question Question, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A whole-object change sets 0x40000, which every question mask includes, so all
                // five question-derived views are refreshed.
                this.mDirtyFlags |= 0x4_0000L;
            }
            return true;
        } else if (fieldId == 17) {
            // image
            synchronized (this) {
                // Example: an image change sets 0x200000. executeBindings enters the question
                // block because 0x3fc0200 covers that bit, only the 0x22c0200 mask matches inside
                // it, and so only loadQuestionImage runs.
                this.mDirtyFlags |= 0x20_0000L;
            }
            return true;
        } else if (fieldId == 30) {
            // question text
            synchronized (this) {
                this.mDirtyFlags |= 0x40_0000L;
            }
            return true;
        } else if (fieldId == 13) {
            // fact
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 37) {
            // wiki
            synchronized (this) {
                this.mDirtyFlags |= 0x80_0000L;
            }
            return true;
        } else if (fieldId == 14) {
            // favourite
            synchronized (this) {
                // A checkbox toggle writes through favouriteListener; if the Question then reports
                // property 14, this bit makes the next pass re-apply the checked state from the
                // model.
                this.mDirtyFlags |= 0x100_0000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other single-bit handlers below, it reacts only to fieldId 0. Bit 0x4000 feeds mask
     * 0x2084000, which sets the visibility of both answerOptionsLayout and afterAnswerLayout.
     */
    private boolean onChangeCanGoNext(ObservableBoolean CanGoNext, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is tested only by the timer mask 0x2088000, so a timer change re-reads the text
     * and sets timerLabel without touching any other view.
     */
    private boolean onChangeTimerText(ObservableField<String> TimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits set by the four option-binding handlers (0x4, 0x80, 0x2000, 0x1_0000) are outside
     * the outer mask 0x3fedf7b. On their own they cause no value to be read, and the pass only
     * reaches executeBindingsOn for the nested bindings.
     */
    private boolean onChangeOptionOneBinding(ItemBindingBase OptionOneBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionTwoBinding(ItemBindingBase OptionTwoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1_0000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionThreeBinding(ItemBindingBase OptionThreeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionFourBinding(ItemBindingBase OptionFourBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 10, the view model's coins count. Bit 0x400 refreshes counterText; a count
     * of 7 shows "7/99".
     */
    private boolean onChangeScore(ObservableInt Score, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 drives only the enabled state of hintsRow, through mask 0x20a0000.
     */
    private boolean onChangeAdUnavailable(ObservableBoolean AdUnavailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2_0000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkipEnabled(ObservableBoolean SkipEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFiftyEnabled(ObservableBoolean FiftyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes the visibility of the five views driven by notPractice.
     */
    private boolean onChangeIsPractice(ObservableBoolean IsPractice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLivesCount(ObservableInt LivesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtraTimeEnabled(ObservableBoolean ExtraTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each option handler refreshes only its own slot. Bit 0x800 matches mask 0x2080800 alone, so
     * a change in option A is sent again to option1 and option2 to option4 are left alone.
     */
    private boolean onChangeFirstOption(AnswerOption FirstOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeSecondOption(AnswerOption SecondOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeThirdOption(AnswerOption ThirdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeFourthOption(AnswerOption FourthOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;

    }

    /**
     * Bit 0x80000 appears in every mask except the one that attaches favouriteListener, so a new
     * model re-registers all observables and rewrites every view. Passing null clears the
     * registrations and shows defaults such as "0/99" in counterText.
     */
    public void setViewModel(GameViewModel ViewModel) {
        this.gameViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8_0000L;
        }
        // Tells listeners on this binding that variable 36, viewModel, changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: viewModel
        if (36 == variableId) {
            // Only variable id 36 is accepted. Any other id returns false without touching state,
            // and a value for 36 that is not a GameViewModel throws ClassCastException.
            setViewModel((GameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameViewModel viewModel = this.gameViewModel;
        boolean notPractice;
        String livesString;
        boolean hasFact;
        String scoreString;
        AnswerOption firstOption;
        boolean cannotGoNext;
        boolean canGoNext;
        String timerString;
        boolean fiftyEnabled;
        boolean hasWiki;
        boolean favourite;
        String fact;
        boolean extraTimeEnabled;
        boolean skipEnabled;
        AnswerOption secondOption;
        String image;
        String questionString;
        ActionRunner updateQuestionAction;
        boolean adUnavailable;
        AnswerOption thirdOption;
        AnswerOption fourthOption;

        // The outer mask holds every bit except the four option-binding bits. When none of its
        // bits is set, the locals take the defaults in the else branch and no view below is
        // written, because each view update tests a subset of these bits.
        if ((dirtyFlags & 0x3fedf7bL) != 0L) {
            // Each block reads its value only when its own bit, the view-model bit 0x80000 or the
            // invalidate bit 0x2000000 is set. updateRegistration moves the listener at that local
            // id to the observable just fetched.
            if ((dirtyFlags & 0x2080001L) != 0L) {
                ObservableBoolean extraTimeEnabledField = viewModel != null ? viewModel.getExtraTimeEnabled() : null;
                updateRegistration(0, extraTimeEnabledField);
                extraTimeEnabled = extraTimeEnabledField != null ? extraTimeEnabledField.get() : false;
            } else {
                extraTimeEnabled = false;
            }
            if ((dirtyFlags & 0x2080002L) != 0L) {
                secondOption = viewModel != null ? viewModel.getOptionB() : null;
                updateRegistration(1, secondOption);
            } else {
                secondOption = null;
            }
            if ((dirtyFlags & 0x2080008L) != 0L) {
                fourthOption = viewModel != null ? viewModel.getOptionD() : null;
                updateRegistration(3, fourthOption);
            } else {
                fourthOption = null;
            }
            if ((dirtyFlags & 0x2080010L) != 0L) {
                ObservableBoolean isPracticeField = viewModel != null ? viewModel.isPractice() : null;
                updateRegistration(4, isPracticeField);
                // notPractice is the negation of isPracticeField. A null field counts as not
                // practice, so the dependent views become visible.
                notPractice = !(isPracticeField != null ? isPracticeField.get() : false);
            } else {
                notPractice = false;
            }
            if ((dirtyFlags & 0x2080020L) != 0L) {
                ObservableBoolean skipEnabledField = viewModel != null ? viewModel.getSkipEnabled() : null;
                updateRegistration(5, skipEnabledField);
                skipEnabled = skipEnabledField != null ? skipEnabledField.get() : false;
            } else {
                skipEnabled = false;
            }
            if ((dirtyFlags & 0x2080040L) != 0L) {
                ObservableBoolean fiftyEnabledField = viewModel != null ? viewModel.getFiftyEnabled() : null;
                updateRegistration(6, fiftyEnabledField);
                fiftyEnabled = fiftyEnabledField != null ? fiftyEnabledField.get() : false;
            } else {
                fiftyEnabled = false;
            }
            if ((dirtyFlags & 0x2080100L) != 0L) {
                ObservableInt livesCount = viewModel != null ? viewModel.getLivesCount() : null;
                updateRegistration(8, livesCount);
                // The lives count is shown as a bare number. A missing ObservableInt shows "0", not
                // an empty text.
                livesString = "" + (livesCount != null ? livesCount.get() : 0);
            } else {
                livesString = null;
            }
            // Mask 0x3fc0200 is the union of the five per-property masks below. When the holder
            // now holds a different Question, the registration under id 18 moves to it.
            if ((dirtyFlags & 0x3fc0200L) != 0L) {
                ObservableField<Question> currentQuestion = viewModel != null ? viewModel.getCurrentQuestion() : null;
                updateRegistration(9, currentQuestion);
                Question question = currentQuestion != null ? currentQuestion.get() : null;
                updateRegistration(18, question);
                if ((dirtyFlags & 0x24c0200L) != 0L && question != null) {
                    questionString = question.getQuestion();
                } else {
                    questionString = null;
                }
                // hasWiki is true only when this mask matches, a Question is present and its wiki
                // value is non-null. The wiki button uses the same mask, so the false computed
                // otherwise is never written.
                hasWiki = (dirtyFlags & 0x28c0200L) != 0L && (question != null ? question.getWiki() : null) != null;
                if ((dirtyFlags & 0x30c0200L) != 0L && question != null) {
                    favourite = question.getFavourite();
                } else {
                    favourite = false;
                }
                if ((dirtyFlags & 0x22c0200L) != 0L && question != null) {
                    image = question.getImage();
                } else {
                    image = null;
                }
                // fact is read whenever its mask matches, and hasFact is derived from it. Example:
                // a Question with a null fact makes hasFact false and sets factText to null.
                if ((dirtyFlags & 0x21c0200L) != 0L) {
                    fact = question != null ? question.getFact() : null;
                    hasFact = fact != null;
                } else {
                    fact = null;
                    hasFact = false;
                }
            } else {
                fact = null;
                questionString = null;
                hasWiki = false;
                hasFact = false;
                favourite = false;
                image = null;
            }
            if ((dirtyFlags & 0x2080400L) != 0L) {
                ObservableInt score = viewModel != null ? viewModel.getCoinsCount() : null;
                updateRegistration(10, score);
                // The "/99" suffix is fixed whatever the count: 12 gives "12/99", and a missing
                // observable gives "0/99".
                scoreString = (score != null ? score.get() : 0) + "/99";
            } else {
                scoreString = null;
            }
            if ((dirtyFlags & 0x2080800L) != 0L) {
                firstOption = viewModel != null ? viewModel.getOptionA() : null;
                updateRegistration(11, firstOption);
            } else {
                firstOption = null;
            }
            if ((dirtyFlags & 0x2081000L) != 0L) {
                thirdOption = viewModel != null ? viewModel.getOptionC() : null;
                updateRegistration(12, thirdOption);
            } else {
                thirdOption = null;
            }
            // The action is not observed, so it is refreshed only on a new model or a full
            // invalidation, which is mask 0x2080000.
            if ((dirtyFlags & 0x2080000L) != 0L && viewModel != null) {
                updateQuestionAction = viewModel.getUpdateQuestion();
            } else {
                updateQuestionAction = null;
            }
            if ((dirtyFlags & 0x2084000L) != 0L) {
                // canGoNext is read from the model's isLoading field and registered under id 14,
                // whose handler sets 0x4000.
                ObservableBoolean canGoNextField = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(14, canGoNextField);
                canGoNext = canGoNextField != null ? canGoNextField.get() : false;
                // answerOptionsLayout and afterAnswerLayout use opposite flags from the same
                // value. At any moment exactly one of them is visible.
                cannotGoNext = !canGoNext;
            } else {
                canGoNext = false;
                cannotGoNext = false;
            }
            if ((dirtyFlags & 0x2088000L) != 0L) {
                ObservableField<String> timerText = viewModel != null ? viewModel.getTimerText() : null;
                updateRegistration(15, timerText);
                timerString = timerText != null ? timerText.get() : null;
            } else {
                timerString = null;
            }
            if ((dirtyFlags & 0x20a0000L) != 0L) {
                ObservableBoolean adUnavailableField = viewModel != null ? viewModel.getAdUnavailable() : null;
                updateRegistration(17, adUnavailableField);
                adUnavailable = adUnavailableField != null ? adUnavailableField.get() : false;
            } else {
                adUnavailable = false;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule and never reach a view.
            thirdOption = null;
            fact = null;
            fourthOption = null;
            updateQuestionAction = null;
            image = null;
            favourite = false;
            livesString = null;
            scoreString = null;
            firstOption = null;
            adUnavailable = false;
            extraTimeEnabled = false;
            notPractice = false;
            secondOption = null;
            timerString = null;
            hasFact = false;
            skipEnabled = false;
            questionString = null;
            canGoNext = false;
            cannotGoNext = false;
            fiftyEnabled = false;
            hasWiki = false;
        }

        // Each write uses the same mask as the matching read above, so a view is only ever set
        // from a value computed in this pass.
        if ((dirtyFlags & 0x20a0000L) != 0L) {
            this.hintsRow.setEnabled(adUnavailable);
        }
        // With a null model, canGoNext is false, so setVisible gets true for answerOptionsLayout
        // and false for afterAnswerLayout.
        if ((dirtyFlags & 0x2084000L) != 0L) {
            BindingAdapters.setVisible(this.answerOptionsLayout, cannotGoNext);
            BindingAdapters.setVisible(this.afterAnswerLayout, canGoNext);
        }
        // loadQuestionImage receives null when no Question is present.
        if ((dirtyFlags & 0x22c0200L) != 0L) {
            BindingAdapters.loadQuestionImage(this.questionImage, image);
        }
        if ((dirtyFlags & 0x2080010L) != 0L) {
            BindingAdapters.setVisible(this.livesFrame, notPractice);
            BindingAdapters.setVisible(this.scoreLabel, notPractice);
            BindingAdapters.setVisible(this.timeStoppedText, notPractice);
            BindingAdapters.setVisible(this.hintText, notPractice);
            BindingAdapters.setVisible(this.scoreLayout, notPractice);
        }
        if ((dirtyFlags & 0x21c0200L) != 0L) {
            BindingAdapters.setVisible(this.factLayout, hasFact);
            TextViewBindingAdapter.setText(this.factText, fact);
        }
        if ((dirtyFlags & 0x30c0200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.favouriteCheckBox, favourite);
        }
        if ((dirtyFlags & 0x2080000L) != 0L) {
            BindingAdapters.setAction(this.favouriteCheckBox, updateQuestionAction);
        }
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // The inverse listener is attached only when invalidateAll has run, which includes the
            // first pass after construction. setViewModel alone does not re-attach it, but it
            // reads gameViewModel each time it is called, so it follows a replaced model.
            CompoundButtonBindingAdapter.setListeners(this.favouriteCheckBox, null, favouriteListener);
        }
        if ((dirtyFlags & 0x2080100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, livesString);
        }
        if ((dirtyFlags & 0x2080400L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, scoreString);
        }
        // Missing observables give false, so with a null model the extra-time, skip, fifty and
        // wiki buttons are all disabled.
        if ((dirtyFlags & 0x2080001L) != 0L) {
            this.extraTimeButton.setEnabled(extraTimeEnabled);
        }
        // Each nested binding gets its option only when its own bit or a global bit is set, and
        // gets null when the model is null.
        if ((0x2080800L & dirtyFlags) != 0L) {
            this.option1.setItem(firstOption);
        }
        if ((dirtyFlags & 0x2080002L) != 0L) {
            this.option2.setItem(secondOption);
        }
        if ((0x2081000L & dirtyFlags) != 0L) {
            this.option3.setItem(thirdOption);
        }
        if ((dirtyFlags & 0x2080008L) != 0L) {
            this.option4.setItem(fourthOption);
        }
        if ((0x24c0200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, questionString);
        }
        if ((dirtyFlags & 0x2080020L) != 0L) {
            this.skipButton.setEnabled(skipEnabled);
        }
        if ((dirtyFlags & 0x2080040L) != 0L) {
            this.fiftyButton.setEnabled(fiftyEnabled);
        }
        if ((0x2088000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timerLabel, timerString);
        }
        if ((dirtyFlags & 0x28c0200L) != 0L) {
            this.wikiButton.setEnabled(hasWiki);
        }
        // Runs the nested option bindings after their items are set, so each one renders the
        // AnswerOption given in this pass. This happens on every pass, even when the outer mask
        // matched nothing.
        executeBindingsOn(this.option1);
        executeBindingsOn(this.option2);
        executeBindingsOn(this.option3);
        executeBindingsOn(this.option4);
    }

}
