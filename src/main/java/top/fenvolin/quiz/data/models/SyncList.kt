/*
 * JSON-mapped sync summary that holds three numeric values for ads, facts and categories, plus a
 * list of releases, each starting at zero or empty.
 */
package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

class SyncList {
    @SerializedName("ads")
    var ads: Long = 0L

    @SerializedName("facts")
    var facts: Long = 0L

    @SerializedName("categories")
    var categories: Long = 0L

    @SerializedName("releases")
    var releases = arrayListOf<ReleaseInfo>()

    override fun toString(): String {
        return "SyncList(ads=$ads, facts=$facts, categories=$categories, releases=$releases)"
    }

}
