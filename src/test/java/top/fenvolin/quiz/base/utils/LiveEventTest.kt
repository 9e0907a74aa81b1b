/*
 * Checks LiveEvent's delivery rules under Robolectric, using lifecycle owners that each test moves
 * by hand. Owner wraps a LifecycleRegistry, so a test can hold an observer in any lifecycle state,
 * and idling the main looper lets queued work run before the asserts. The three tests cover one
 * delivery per emission across several observers, no replay to a returning or late observer, and
 * an emission that waits until an observer becomes active.
 */
package top.fenvolin.quiz.base.utils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    private class Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle
            get() = registry

        fun moveTo(event: Lifecycle.Event) {
            registry.handleLifecycleEvent(event)
        }
    }

    private fun resumedOwner() = Owner().apply { moveTo(Lifecycle.Event.ON_RESUME) }

    @Test
    fun eachEmissionReachesOneObserverOnce() {
        val event = LiveEvent<Int>()
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        event.observe(resumedOwner()) { first.add(it) }
        event.observe(resumedOwner()) { second.add(it) }

        event.value = 1
        event.post(2)
        shadowOf(Looper.getMainLooper()).idle()

        // Two emissions give two deliveries in all, each value once, however many observe.
        assertEquals(listOf(1, 2), (first + second).sorted())
        // The last value stays readable through value even after it has been delivered.
        assertEquals(2, event.value)
    }

    @Test
    fun deliveredValueIsNotRepeated() {
        val event = LiveEvent<String>()
        val received = mutableListOf<String>()
        val owner = resumedOwner()
        event.observe(owner) { received.add(it) }

        event.value = "a"
        shadowOf(Looper.getMainLooper()).idle()
        // Going to the background and back, or a new observer, does not get "a" again.
        owner.moveTo(Lifecycle.Event.ON_STOP)
        owner.moveTo(Lifecycle.Event.ON_RESUME)
        val late = mutableListOf<String>()
        event.observe(resumedOwner()) { late.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a"), received)
        assertEquals(emptyList<String>(), late)
    }

    @Test
    fun emissionWithoutActiveObserverWaitsForOne() {
        val event = LiveEvent<Unit>()
        var calls = 0
        // ON_CREATE leaves the owner in CREATED, which LiveData does not count as active, so fire
        // cannot reach the observer yet.
        val owner = Owner().apply { moveTo(Lifecycle.Event.ON_CREATE) }
        event.observe(owner) { calls++ }

        event.fire()
        assertEquals(0, calls)
        // Reaching STARTED makes the observer active, and the emission that was held is delivered
        // to it once.
        owner.moveTo(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls)
    }
}
