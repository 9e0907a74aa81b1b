/*
 * Bindable row of per-item statistics whose setters each raise a data-binding change notice. The
 * percentage fields are stored exactly as given. Nothing here derives them from correct and
 * incorrect, so callers must set them together with the counts.
 */
package top.fenvolin.quiz.data.models

import androidx.databinding.BaseObservable

class StatsItem : BaseObservable() {
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    var image = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    var correct: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    var incorrect: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    var hint: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    var correctPercent: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    var incorrectPercent: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
}
