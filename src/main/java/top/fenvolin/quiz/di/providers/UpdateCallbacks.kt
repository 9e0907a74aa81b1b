package top.fenvolin.quiz.di.providers

/**
 * Callback for one of four options, A to D.
 */
interface UpdateCallbacks {

    fun onOptionA()

    fun onOptionB()

    fun onOptionC()

    fun onOptionD()
}
