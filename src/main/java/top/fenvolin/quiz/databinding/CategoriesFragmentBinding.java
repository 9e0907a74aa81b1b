/*
 * Holds typed references to the category screen's back button, header and footer frames and list.
 * It also holds the view model slot that the concrete subclass binds into the views, and the
 * subclass supplies the view instances through the constructor.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.categories.CategoriesViewModel;

public abstract class CategoriesFragmentBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final FrameLayout headerLayout;

  public final FrameLayout footerLayout;

  public final RecyclerView recyclerView;

  protected CategoriesViewModel mViewModel;

  /**
   * The header ConstraintLayout is accepted but not stored; only the four views below become
   * public fields.
   */
  protected CategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FrameLayout headerLayout, ConstraintLayout header,
      FrameLayout footerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
  }
}
