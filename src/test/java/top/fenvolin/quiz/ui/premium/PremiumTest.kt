/*
 * Walks the app from the menu to the premium screen under Robolectric, where the real billing
 * client never connects. It first checks that no product is offered, that a click starts nothing
 * and that the app stays unpaid. It then reads the app's own PurchasesUpdatedListener out of that
 * client by reflection and swaps in a client that acknowledges at once. Feeding that listener one
 * purchase must set the paid flag and acknowledge its token, and a fresh launch must come up paid.
 * The listener has to be read before the client is swapped.
 */
package top.fenvolin.quiz.ui.premium

import android.app.Activity
import com.android.billingclient.api.*
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.di.providers.BillingControllerImpl
import top.fenvolin.quiz.di.providers.BillingManager
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.menu.MenuFragment

/**
 * Premium with no Play Store: the billing client can't connect, so the app stays unpaid; a purchase
 * that the billing client's listener reports is acknowledged, makes the app paid, and is honoured
 * at the next start.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /** Answers for the Play Store's billing service, which isn't here: records acknowledgements. */
    private class AcknowledgingClient : BillingClient() {
        /**
         * Tokens in call order, so the test can check there was exactly one acknowledgement, for
         * "token-1".
         */
        val acknowledged = mutableListOf<String>()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
            acknowledged += p.purchaseToken
            // The listener is answered with OK inside the call itself, so the app's acknowledge
            // callback runs before acknowledgePurchase returns.
            l.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        }
        /**
         * Ready and connected, so any readiness check on the client passes.
         */
        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun isFeatureSupported(f: String): BillingResult = TODO()
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() = TODO()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }

    /** The PurchasesUpdatedListener the app gave the billing client. */
    private fun purchasesListener(client: BillingClient): PurchasesUpdatedListener {
        // Only the instance fields declared by the object's own class, not its superclasses, each
        // made readable.
        fun fields(o: Any) = o.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
        // First pass: the client's non-null fields whose value's class is in the billing library's
        // package. Second pass: any field of those holders typed exactly PurchasesUpdatedListener.
        // first() throws if no such field turns up.
        return fields(client).mapNotNull { it.get(client) }.filter { it.javaClass.name.startsWith("com.android.billingclient") }
            .flatMap { holder -> fields(holder).filter { it.type == PurchasesUpdatedListener::class.java }.map { it.get(holder) } }
            .first() as PurchasesUpdatedListener
    }

    @Test
    fun unpaidWithoutPlayStoreAndPaidAfterAReportedPurchase() {
        // onActivity hands the activity only to its lambda, so it is copied out through this
        // variable.
        var a: MainActivity? = null
        TestApp.launchToMenu().onActivity { a = it }
        val main = a!!.viewModel

        (TestApp.screen(a!!) as MenuFragment).binding!!.premiumLayout.performClick()
        assertTrue(TestApp.waitUntil { TestApp.destination(a!!) == R.id.premiumFragment })
        val premium = TestApp.screen(a!!) as PremiumFragment
        // The concrete class is needed to read and replace billingClient.
        val billing = TestApp.dependency(a!!, BillingManager::class.java) as BillingControllerImpl
        // The condition never holds, so the call can only end at its limit; it serves as a fixed
        // wait for the failed connection to settle.
        TestApp.waitUntil(2500) { false }
        // Without a connection there are no product details, so the buy button stays hidden.
        assertNull(premium.viewModel.skuDetails.get())
        assertFalse(premium.binding!!.actionButton.isShown)
        // Clicked anyway: it must neither set the paid flag nor start an activity.
        premium.binding!!.actionButton.performClick()
        TestApp.waitUntil(1500) { false }
        assertFalse(main.paidFlag.get())
        assertNull(shadowOf(a!!).nextStartedActivity)

        // "acknowledged":false leaves the acknowledging to the app; "token-1" is the token checked
        // below.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"top.fenvolin.engeography","productId":"premium",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature"
        )
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Read from the client the app built, before the swap on the next line replaces it.
        val listener = purchasesListener(billing.billingClient!!)
        // From here on, the acknowledgement the app sends lands in store.acknowledged.
        val store = AcknowledgingClient().also { billing.billingClient = it }
        // Delivers the purchase as if the billing service had reported it.
        listener.onPurchasesUpdated(ok, mutableListOf(purchase))
        assertTrue(TestApp.waitUntil { main.paidFlag.get() })
        assertEquals(listOf("token-1"), store.acknowledged)

        // The next start trusts the stored purchase within its cache window.
        var next: MainActivity? = null
        TestApp.launch().onActivity { next = it }
        assertTrue(TestApp.waitUntil { next!!.viewModel.paidFlag.get() })
    }
}
