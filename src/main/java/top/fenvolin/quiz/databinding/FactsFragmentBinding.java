/*
 * Base for the facts screen binding: exposes the back button and the list, and holds the
 * FactsViewModel slot that the subclass binds; the header layout is taken by the constructor but
 * not kept as a field.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.facts.FactsViewModel;

public abstract class FactsFragmentBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  protected FactsViewModel mViewModel;

  protected FactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
