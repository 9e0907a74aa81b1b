/*
 * Base for the coins dialog binding: exposes the close and confirm buttons and holds the
 * CoinsViewModel slot that the subclass binds into the dialog's text, progress bar and confirm
 * button.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.common.coins.CoinsViewModel;

public abstract class CoinsDialogBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Button confirmButton;

  protected CoinsViewModel mViewModel;

  protected CoinsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
}
