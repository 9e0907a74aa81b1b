package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

/**
 * A fact shown on the splash screen. Read from facts.json and stored in ObjectBox; the stored shape
 * is fixed by Fact_, FactCursor and MyObjectBox.
 */
@Entity
class Fact {

    @SerializedName("id")
    var id: Long = 0

    /**
     * Stays null when a JSON entry has no "fact" key, because Gson leaves missing fields at their
     * defaults.
     */
    @SerializedName("fact")
    var fact: String? = null

    /**
     * Has no serialized name because it is local state: how often the fact has been shown.
     */
    var displayed: Int = 0

    override fun toString(): String {
        return "Fact(id=$id, fact=$fact, displayed=$displayed)"
    }
}
