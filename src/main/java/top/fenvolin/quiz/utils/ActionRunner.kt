/*
 * Holds a no-argument action and runs it when invoke is called.
 */
package top.fenvolin.quiz.utils

class ActionRunner(private val action: () -> Unit) {

    fun invoke() = action()
}
