package top.fenvolin.quiz.base.utils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the wrapped user-event flow; collect suspends for as long as the flow runs.
 */
class UserEventCollector(private val wrapper: UserEventFlowWrapper) {

    suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
        // Each call is a separate collection of the wrapped flow.
        wrapper.events.collect(collector)
    }
}
