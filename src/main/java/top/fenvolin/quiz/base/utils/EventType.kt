/*
 * The kinds of AnalyticsEvent sent on the app-wide flow.
 */
package top.fenvolin.quiz.base.utils

enum class EventType {
    CLICK,
    SOUND,
    PURCHASE
}
