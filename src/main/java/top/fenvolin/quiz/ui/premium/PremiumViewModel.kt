/*
 * Fetches product details from the billing manager as soon as it is created, and later starts a
 * purchase with them, sending the result into premiumState.
 */
package top.fenvolin.quiz.ui.premium

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.android.billingclient.api.SkuDetails
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.di.providers.BillingManager

class PremiumViewModel(
    private val billingController: BillingManager
) : BaseViewModel() {

    val premiumState = PremiumState()

    /**
     * Starts as true, and the fragment replaces it with the paid flag on each resume.
     */
    val loadingState = ObservableBoolean(true)

    val skuDetails = ObservableField<SkuDetails>()

    init {
        billingController.querySkuDetails {
            skuDetails.set(it)
        }
    }

    fun launchPurchase(activity: Activity) {
        // A tap that comes before the details query has answered does nothing.
        skuDetails.get()?.let {
            billingController.launchBillingFlow(activity, it) {
                premiumState.purchased.postValue(it)
            }
        }
    }
}
