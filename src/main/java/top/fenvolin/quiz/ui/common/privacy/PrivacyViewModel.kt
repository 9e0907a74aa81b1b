/*
 * Reads a raw resource by id through the injected ResourceHelper and returns its text for the
 * privacy dialog.
 */
package top.fenvolin.quiz.ui.common.privacy

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.di.providers.ResourceHelper

class PrivacyViewModel(private val resourceProvider: ResourceHelper) : BaseViewModel() {
    fun getRawText(rawId: Int): String {
        return resourceProvider.readRawResource(rawId)
    }
}
