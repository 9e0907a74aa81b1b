package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.utils.ActionRunner;

/**
 * Binding for one question row, with the question and a click handler as variables. It declares
 * no view fields.
 */
public abstract class QuestionBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns question or clickHandler, so the getters return null until a
   * subclass setter stores them.
   */
  protected Question question;

  protected ActionRunner clickHandler;

  /**
   * _localFieldCount sizes the observable slots later filled through updateRegistration.
   */
  protected QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public Question getQuestion() {
    return question;
  }

  public ActionRunner getClickHandler() {
    return clickHandler;
  }

  /**
   * Both setters are abstract, so the concrete binding decides how the values reach the views.
   */
  public abstract void setClickHandler(ActionRunner clickHandler);

  public abstract void setQuestion(Question question);
}
