/*
 * Holds the settings screen's language event, fired after a language change.
 */
package top.fenvolin.quiz.ui.settings

import top.fenvolin.quiz.base.ResultViewModel
import top.fenvolin.quiz.base.utils.LiveEvent

class ClickEventViewModel : ResultViewModel() {
    val languageEvents = LiveEvent<Unit>()

}
