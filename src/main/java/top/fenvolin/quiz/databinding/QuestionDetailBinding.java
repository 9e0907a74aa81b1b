/*
 * Binds a HistoryQuestionViewModel to a question-detail view: the current Question's text, answer,
 * image, fact and wiki state, the category title, and a checkbox for the question's favourite
 * flag, bound in both directions. Slot 0 watches the ObservableField holding the Question, slot 1
 * the category title and slot 2 the Question itself. Change callbacks become bits of mDirtyFlags,
 * with each Question property id mapped to its own bit. executeBindings takes and clears the bits,
 * rereads only what a set bit covers and updates the matching views, while the inverse listener
 * carries checkbox taps back into the Question.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.binding.BindingAdapters;
import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;
import top.fenvolin.quiz.utils.ActionRunner;

public class QuestionDetailBinding extends QuestionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are located by id and placed at indices 9, 10 and 11 of the 12-slot
        // array.
        sViewsWithIds.put(top.fenvolin.engeography.R.id.header, 9);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.back, 10);
        sViewsWithIds.put(top.fenvolin.engeography.R.id.contact_question, 11);
    }
    private final LinearLayout rootLayout;
    private final TextView headerTitle;
    private final LinearLayout factLayout;
    private final TextView factText;
    // Writes the checkbox state back to viewModel.question.favourite
    private InverseBindingListener answerCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the new state first, then walks viewModel, its question field and the
            // Question. It stops at the first null, so a tap with no question loaded changes
            // nothing in the model.
            boolean isChecked = answerCheckBox.isChecked();
            boolean viewModelNotNull = false;
            Question viewModelQuestion = null;
            ObservableField<Question> viewModelQuestionLiveData = null;
            HistoryQuestionViewModel viewModel = QuestionDetailBinding.this.viewModel;
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModelQuestionLiveData = viewModel.getQuestionLiveData();

                boolean viewModelQuestionLiveDataNotNull = false;
                viewModelQuestionLiveDataNotNull = (viewModelQuestionLiveData) != (null);
                if (viewModelQuestionLiveDataNotNull) {
                    viewModelQuestion = viewModelQuestionLiveData.get();

                    boolean viewModelQuestionNotNull = false;
                    viewModelQuestionNotNull = (viewModelQuestion) != (null);
                    if (viewModelQuestionNotNull) {
                        viewModelQuestion.setFavourite(isChecked);
                    }
                }
            }
        }
    };

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Locates all 12 views in one pass; the array is built in this delegating call because the
        // superclass call must be the constructor's first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches slots 0 to 2 used by updateRegistration.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[10]
            , (ImageView) bindings[11]
            , (CheckBox) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[8]
            );
        this.answerCheckBox.setTag(null);
        this.headerImage.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitle = (TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.factLayout = (LinearLayout) bindings[6];
        this.factLayout.setTag(null);
        this.factText = (TextView) bindings[7];
        this.factText.setTag(null);
        this.questionText.setTag(null);
        this.wikiButton.setTag(null);
        // Records this binding on the root view, then sets the full-rebind bit so the first pass
        // also installs the checkbox listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x400 is in every mask in executeBindings and is the
                // only bit that installs the checkbox listeners.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the viewModel's returns false.
        boolean variableSet = true;
        // 36 is the id of the viewModel variable
        if (36 == variableId) {
            setViewModel((HistoryQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HistoryQuestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every mask except the listener-only 0x400, so a new model rereads the
            // question, category title and update action and moves all three registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionLiveData((ObservableField<Question>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuestion((Question) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestionLiveData(ObservableField<Question> ViewModelQuestionLiveData, int fieldId) {
        // fieldId 0 sets 0x1, which every question-dependent mask includes. fieldId 13 sets 0x10,
        // the same bit the Question's own id 13 sets; among the inner masks, only the fact mask
        // includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryTitle(ObservableField<String> ViewModelCategoryTitle, int fieldId) {
        // Its bit 0x2 is outside 0x7fd, so a lone title change does not refetch the Question.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each Question property id has its own bit so one property change refreshes one view. 14 sets
     * 0x20 (favourite), 17 sets 0x40 (image), 30 sets 0x80 (question text), 4 sets 0x100 (answer),
     * 13 sets 0x10 (fact) and 37 sets 0x200 (wiki). fieldId 0 sets 0x4, which refreshes them all.
     */
    private boolean onChangeViewModelQuestion(Question ViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unlisted id returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes arriving during the pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelQuestionFavourite = false;
        ActionRunner viewModelUpdateQuestionAction = null;
        boolean viewModelQuestionWiki = false;
        String viewModelCategoryTitleValue = null;
        String viewModelQuestionGetQuestion = null;
        String viewModelQuestionFact = null;
        ObservableField<Question> viewModelQuestionLiveData = null;
        // Read once into a local so every block in this pass uses the same model instance.
        HistoryQuestionViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCategoryTitle = null;
        Question viewModelQuestion = null;
        String viewModelQuestionImage = null;
        String viewModelQuestionAnswer = null;
        boolean viewModelQuestionFactNotNull = false;

        if ((dirtyFlags & 0x7ffL) != 0) {
                // 0x7fd is every bit except 0x2, so any change but a lone category-title change
                // refetches the Question and moves the slot 0 and slot 2 registrations.
                if ((dirtyFlags & 0x7fdL) != 0) {
                        if (viewModel != null) {
                            viewModelQuestionLiveData = viewModel.getQuestionLiveData();
                        }
                        updateRegistration(0, viewModelQuestionLiveData);

                        if (viewModelQuestionLiveData != null) {
                            viewModelQuestion = viewModelQuestionLiveData.get();
                        }
                        // Watching the Question itself lets its property changes arrive with their
                        // own field ids; a null question clears slot 2.
                        updateRegistration(2, viewModelQuestion);

                        if ((dirtyFlags & 0x48dL) != 0) {
                                if (viewModelQuestion != null) {
                                    viewModelQuestionGetQuestion = viewModelQuestion.getQuestion();
                                }
                        }
                        if ((dirtyFlags & 0x50dL) != 0) {
                                if (viewModelQuestion != null) {
                                    viewModelQuestionAnswer = viewModelQuestion.getAnswer();
                                }
                        }
                        // Example: favourite toggled on the Question (fieldId 14) leaves
                        // dirtyFlags 0x20; of the inner masks only 0x42d matches, so only the
                        // checkbox is updated and texts and image stay untouched.
                        if ((dirtyFlags & 0x42dL) != 0) {
                                if (viewModelQuestion != null) {
                                    viewModelQuestionFavourite = viewModelQuestion.getFavourite();
                                }
                        }
                        if ((dirtyFlags & 0x44dL) != 0) {
                                if (viewModelQuestion != null) {
                                    viewModelQuestionImage = viewModelQuestion.getImage();
                                }
                        }
                        if ((dirtyFlags & 0x41dL) != 0) {
                                if (viewModelQuestion != null) {
                                    viewModelQuestionFact = viewModelQuestion.getFact();
                                }

                                // A null question leaves the fact null, so the fact layout gets
                                // false and the fact text null.
                                viewModelQuestionFactNotNull = (viewModelQuestionFact) != (null);
                        }
                        if ((dirtyFlags & 0x60dL) != 0) {
                                if (viewModelQuestion != null) {
                                    // Only whether a wiki value exists is kept; with no question
                                    // loaded the button gets false.
                                    viewModelQuestionWiki = (viewModelQuestion.getWiki()) != (null);
                                }
                        }
                }
                // Read only on a new model or full rebind; the action is not observed, so
                // replacing it inside the model reaches the checkbox only after one of those.
                if ((dirtyFlags & 0x408L) != 0) {
                        if (viewModel != null) {
                            viewModelUpdateQuestionAction = viewModel.getUpdateQuestionAction();
                        }
                }
                if ((dirtyFlags & 0x40aL) != 0) {
                        if (viewModel != null) {
                            viewModelCategoryTitle = viewModel.getCategoryTitleLiveData();
                        }
                        // Slot 1; null when there is no model.
                        updateRegistration(1, viewModelCategoryTitle);

                        if (viewModelCategoryTitle != null) {
                            viewModelCategoryTitleValue = viewModelCategoryTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x42dL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.answerCheckBox, viewModelQuestionFavourite);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            BindingAdapters.setAction(this.answerCheckBox, viewModelUpdateQuestionAction);
        }
        // Installed only on a full rebind, not when the model changes, which works because the
        // inverse listener reads the viewModel field at tap time.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.answerCheckBox, (CompoundButton.OnCheckedChangeListener)null, answerCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x44dL) != 0) {
            BindingAdapters.loadQuestionImage(this.headerImage, viewModelQuestionImage);
        }
        if ((dirtyFlags & 0x50dL) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelQuestionAnswer);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, viewModelCategoryTitleValue);
        }
        if ((dirtyFlags & 0x41dL) != 0) {
            BindingAdapters.setVisible(this.factLayout, viewModelQuestionFactNotNull);
            TextViewBindingAdapter.setText(this.factText, viewModelQuestionFact);
        }
        if ((dirtyFlags & 0x48dL) != 0) {
            TextViewBindingAdapter.setText(this.questionText, viewModelQuestionGetQuestion);
        }
        if ((dirtyFlags & 0x60dL) != 0) {
            this.wikiButton.setEnabled(viewModelQuestionWiki);
        }
    }
    // Bit 0x400 requests a full rebind; the lower bits mark changed observables and properties
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
