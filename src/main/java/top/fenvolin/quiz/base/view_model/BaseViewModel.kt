package top.fenvolin.quiz.base.view_model

import androidx.lifecycle.ViewModel

/**
 * The hooks default to no-ops, so subclasses override only what they need.
 */
abstract class BaseViewModel: ViewModel() {

    open fun onEnter() {}
    open fun onExit() {}
}
