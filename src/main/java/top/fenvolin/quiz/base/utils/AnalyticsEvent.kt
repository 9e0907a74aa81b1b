package top.fenvolin.quiz.base.utils

/**
 * A user event on the app-wide flow. For SOUND the payload picks the sound.
 */
class AnalyticsEvent(val type: EventType, val payload: Int? = null)
