/*
 * Base for the quiz screen binding: exposes the back, next and previous buttons, the root
 * container and the content layout, and holds the MainViewModel slot bound by the subclass.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import top.fenvolin.quiz.ui.MainViewModel;

public abstract class QuizFragmentBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final Button nextButton;

  public final Button prevButton;

  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  protected MainViewModel mViewModel;

  /**
   * The nav host FragmentContainerView is passed in but not stored; the other views become the
   * public fields below.
   */
  protected QuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button nextButton, Button prevButton, ConstraintLayout container,
      FragmentContainerView navHostFragment, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.container = container;
    this.contentLayout = contentLayout;
  }
}
