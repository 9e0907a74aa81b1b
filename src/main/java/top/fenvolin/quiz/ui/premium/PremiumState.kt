/*
 * Holds the one-shot purchase result event that PremiumFragment observes.
 */
package top.fenvolin.quiz.ui.premium

import top.fenvolin.quiz.base.ResultViewModel
import top.fenvolin.quiz.base.utils.LiveEvent

class PremiumState : ResultViewModel() {

    val purchased = LiveEvent<Boolean>()
}
