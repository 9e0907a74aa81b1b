/*
 * ShowcaseHelper calls these when a tour starts and when its steps run out.
 */
package top.fenvolin.quiz.utils

interface ShowcaseCallback {

    fun onTourFinished()

    fun onStepShown()
}
