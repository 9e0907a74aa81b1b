package top.fenvolin.quiz.di.providers

import android.app.Activity
import com.android.billingclient.api.SkuDetails

/** Manages premium in-app billing */
interface BillingManager {

    /** Queries the product details */
    fun querySkuDetails(callback: (SkuDetails?) -> Unit)

    /** Launches the purchase dialog */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, callback: (Boolean?) -> Unit)

    /** Starts a purchase and reports its result to the callback */
    suspend fun purchase(activity: Activity, ad: (Boolean?) -> Unit)

}
