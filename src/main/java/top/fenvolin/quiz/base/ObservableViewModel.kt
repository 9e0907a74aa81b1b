/*
 * Groups a loading flag, which starts false, with one-shot event streams, of which only messages
 * is public. setValue requires the main thread for construction.
 */
package top.fenvolin.quiz.base

import androidx.lifecycle.MutableLiveData
import top.fenvolin.quiz.base.utils.LiveEvent

open class ObservableViewModel {

    private val loading = MutableLiveData<Boolean>()
    private val error = LiveEvent<Throwable>()
    private val notice = LiveEvent<String>()

    val messages = LiveEvent<String>()
    private val toast = LiveEvent<String>()
    private val snack = LiveEvent<String>()

    init {
        loading.setValue(false)
    }

}
