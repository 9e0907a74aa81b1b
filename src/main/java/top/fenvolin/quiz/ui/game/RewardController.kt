/*
 * Holds the one-shot events and the pending ad reward that GameViewModel fires and sets, with
 * rewardFlow starting at RewardType.None.
 */
package top.fenvolin.quiz.ui.game

import kotlinx.coroutines.flow.MutableStateFlow
import top.fenvolin.quiz.base.ResultViewModel
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.data.models.RewardType

class RewardController : ResultViewModel() {
    val finishEvent = LiveEvent<Unit>()
    val cancelEvent = LiveEvent<Unit>()
    val closeEvent = LiveEvent<Unit>()
    val rewardFlow = MutableStateFlow<RewardType>(RewardType.None)
}
