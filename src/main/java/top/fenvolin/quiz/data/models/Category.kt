/*
 * Persisted, JSON-mapped quiz category that raises a data-binding change notice when its title or
 * image is set. Categories form a tree through parent, where 0 marks a root.
 */
package top.fenvolin.quiz.data.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
class Category : BaseObservable() {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("title")
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    @SerializedName("image")
    var image: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    /**
     * Set during the categories sync: true when another category in the same response names this
     * id as its parent.
     */
    var hasChildren: Boolean = false

    @SerializedName("time")
    var time: Int = 60

    @SerializedName("order")
    var order: Int = 0

    @SerializedName("parent")
    var parent = 0L

    override fun toString(): String {
        return "id = $id, title = $title, image = $image, time = $time"
    }
}
