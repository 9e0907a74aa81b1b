package top.fenvolin.quiz.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData whose emissions are events: each value set reaches one observer once. An
 * observer that starts observing later gets no value that was already delivered, while the value
 * itself stays readable through value.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is set before super.setValue, which dispatches at once, so observers find it
        // set.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Emits Unit, for a LiveEvent<Unit> whose events carry no value. Main thread only.
     */
    @Suppress("UNCHECKED_CAST")
    fun fire() {
        value = Unit as T
    }

    /**
     * Emits from any thread; the value is delivered on the main thread.
     */
    fun post(value: T) {
        // postValue later calls setValue on the main thread, which sets the flag. Several posts
        // before that run deliver only the last value.
        postValue(value)
    }
}
