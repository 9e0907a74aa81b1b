/*
 * Holds one LiveEvent channel that carries Unit signals to its observers.
 */
package top.fenvolin.quiz.ui

import top.fenvolin.quiz.base.PlainViewModel
import top.fenvolin.quiz.base.utils.LiveEvent

class EventViewModel : PlainViewModel() {
    val events = LiveEvent<Unit>()
}
