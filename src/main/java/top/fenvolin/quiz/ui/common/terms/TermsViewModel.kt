/*
 * Returns a raw resource's text by id through the injected ResourceHelper, for display in the
 * terms dialog.
 */
package top.fenvolin.quiz.ui.common.terms

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.di.providers.ResourceHelper

class TermsViewModel(private val resourceProvider: ResourceHelper) : BaseViewModel() {
    fun getRawText(rawId: Int): String {
        return resourceProvider.readRawResource(rawId)
    }
}
