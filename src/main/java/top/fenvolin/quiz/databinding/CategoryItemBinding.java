/*
 * Base for a category row binding: exposes the expand button and keeps the current Category, which
 * subclasses bind through setCategory and callers read back with getCategory.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final ImageButton expandButton;

  protected Category mCategory;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton expandButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
  }

  public Category getCategory() {
    return mCategory;
  }

  public abstract void setCategory(Category category);
}
