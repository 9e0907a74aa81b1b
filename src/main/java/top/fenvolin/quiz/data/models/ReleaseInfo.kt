/*
 * JSON-mapped record of one release, with an id, a name and a size, as listed in
 * SyncList.releases.
 */
package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

class ReleaseInfo {
    @SerializedName("id")
    var id: Long = 0L

    @SerializedName("name")
    var name = ""

    @SerializedName("size")
    var size: Long = 0L

    override fun toString(): String {
        return "ReleaseInfo(id=$id, name='$name', size=$size)"
    }
}
