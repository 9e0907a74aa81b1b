package top.fenvolin.quiz.base.utils

import kotlinx.coroutines.flow.Flow

/**
 * Holds the user-event flow for a UserEventCollector.
 */
class UserEventFlowWrapper(val events: Flow<AnalyticsEvent>)
