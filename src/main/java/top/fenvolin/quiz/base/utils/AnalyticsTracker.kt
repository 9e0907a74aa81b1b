package top.fenvolin.quiz.base.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide event flow that MainActivity collects for click sounds, vibration and purchases.
 * It keeps no events: emitting waits until every current collector has taken the event, and an
 * event emitted while nothing collects is dropped.
 */
object AnalyticsTracker {

    /**
     * Uses the defaults, no replay and no buffer, which gives the waiting and dropping described
     * above.
     */
    val eventFlow = MutableSharedFlow<AnalyticsEvent>()

    /**
     * Suspends, so a slow collector holds up the caller.
     */
    suspend fun track(event: AnalyticsEvent) {
        eventFlow.emit(event)
    }
}
