package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

/**
 * An own-app ad from ads.json, stored in ObjectBox; the stored shape is fixed by NativeAds_,
 * NativeAdsCursor and MyObjectBox. AdsRepoImpl reads screen as "main" or "facts"; on the main
 * screen [order] is how many requests pass between showings, on the facts screen it sorts the ads.
 */
@Entity
class NativeAds {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("text")
    var text: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("packageName")
    var packageName: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("screen")
    var screen: String? = null

    /**
     * Example: an order of 3 on the main screen means three requests pass between two showings,
     * counted in calledTimes.
     */
    @SerializedName("order")
    var order: Int = 0

    @SerializedName("updatedAt")
    var updatedAt: Long = 0

    /**
     * Defaults to false, so an entry without this key is treated as switched off.
     */
    @SerializedName("turnedOn")
    var turnedOn: Boolean = false

    /**
     * Has no serialized name because it is local state: requests since the ad was last shown.
     */
    var calledTimes: Int = 0

    @SerializedName("signatureTime")
    var signatureTime: Long = 0

    override fun toString(): String {
        return "NativeAds(id=$id, screen=$screen, order=$order, turnedOn=$turnedOn)"
    }
}
