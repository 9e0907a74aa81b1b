/*
 * Holds observable screen state (message, loading, refreshing, ads and empty flags) whose setters
 * each notify bound views, with message also resetting the other display flags.
 */
package top.fenvolin.quiz.data.helpers

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import top.fenvolin.quiz.utils.ActionRunner

// Values passed to notifyPropertyChanged are the generated binding property ids
class AnswerOption : BaseObservable() {

    @get:Bindable
    var message = ""
        set(value) {
            // Setting a message clears the empty, loading and ads flags so the message shows
            // alone; each cleared flag fires its own notification before the message's one.
            field = value
            emptyVisible = false
            loading = false
            adsVisible = false
            notifyPropertyChanged(29)
        }

    @get:Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var refreshing = false
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var adsVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    @get:Bindable
    var emptyVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * A plain property with no notification, so views already bound do not see a later assignment.
     */
    var clickListener: ActionRunner? = null
}
