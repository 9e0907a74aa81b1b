/*
 * Gives the about screen's binding a fixed version string.
 */
package top.fenvolin.quiz.ui.about

import top.fenvolin.quiz.base.BaseViewModel

class AboutViewModel : BaseViewModel() {

    val version = "3.1.4"

}
