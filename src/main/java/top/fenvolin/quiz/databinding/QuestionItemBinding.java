package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.utils.QuestionHelper;

/**
 * Binding for one question row, with the question and a helper as variables. It declares no view
 * fields.
 */
public abstract class QuestionItemBinding extends ViewDataBinding {
  protected Question mQuestion;

  protected QuestionHelper mHelper;

  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Both setters are abstract, so the concrete binding decides how the values reach the views.
   */
  public abstract void setHelper(QuestionHelper helper);

  public abstract void setQuestion(Question question);
}
