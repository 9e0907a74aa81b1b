/*
 * Persisted, JSON-mapped quiz question with a correct answer, three variants, and optional fact,
 * image and wiki text. Every field except answered raises a data-binding change notice when it is
 * set. Screens bound to a Question therefore refresh as soon as cloneValues or any setter writes
 * into it.
 */
package top.fenvolin.quiz.data.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
class Question : BaseObservable() {

    @SerializedName("id")
    var id: Long = 0L
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @SerializedName("question")
    var question: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }

    @SerializedName("answer")
    var answer: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @SerializedName("variantA")
    var variantA: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    @SerializedName("variantB")
    var variantB: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(34)
        }

    @SerializedName("variantC")
    var variantC: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    @SerializedName("fact")
    var fact: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @SerializedName("category")
    var category: Long = 0L
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    /**
     * Starts as an empty string, while fact and wiki start as null, so callers must handle both
     * empty and null.
     */
    @SerializedName("image")
    var image: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    @SerializedName("wiki")
    var wiki: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    /**
     * Has no custom setter, so changing it raises no change notice and does not refresh bound
     * views.
     */
    var answered: Long = 0

    var favourite: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    override fun toString(): String {
        return "Question(id=$id, question=$question, answer=$answer)" +
                ", img=$image" +
                ")"
    }

    /**
     * Copies every field from toClone onto this same instance rather than replacing it, so
     * anything already holding or bound to this object sees the new values. Each assignment goes
     * through its setter and fires its own notice, except answered.
     */
    fun cloneValues(toClone: Question) {
        this.id = toClone.id
        this.question = toClone.question
        this.answer = toClone.answer
        this.variantA = toClone.variantA
        this.variantB = toClone.variantB
        this.variantC = toClone.variantC
        this.fact = toClone.fact
        this.category = toClone.category
        this.image = toClone.image
        this.wiki = toClone.wiki
        this.answered = toClone.answered
        this.favourite = toClone.favourite
    }
}
