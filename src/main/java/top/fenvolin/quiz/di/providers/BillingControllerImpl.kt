/*
 * Wraps the Play Billing client to decide whether the user owns the premium product and to run the
 * buy flow for it. purchase first checks a stamp and product id kept in PrefsStore. When they are
 * empty or the stamp falls outside a window built from the current time, it goes online, connects
 * a client and asks currentSubscription for a completed purchase. Every purchase found, by that
 * query or by the listener set in startBillingConnection, passes through storePurchase, which
 * writes a new stamp and id and acknowledges it. Client calls go through billingClient?., so they
 * are skipped until startBillingConnection has built a client.
 */
package top.fenvolin.quiz.di.providers

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.base.utils.Logger
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingControllerImpl (private val prefsProvider :  PrefsStore) : BillingManager{

    /**
     * Replaced by a new client on each startBillingConnection call and null until the first one.
     */
    var billingClient: BillingClient? = null
    /**
     * Set true whenever connection setup finishes, whatever its response code, and false on
     * disconnect; purchase listens to it to start the ownership check.
     */
    val subscribed = ObservableBoolean(false)
    /**
     * Set true while a purchase query or billing flow runs and cleared on billing error codes.
     */
    private var processing = ObservableBoolean(false)
    val scope = CoroutineScope( Dispatchers.IO)

    private val skuList = mutableListOf<String>()

    /**
     * Stamp of the last confirmed purchase, under the "code" preference; purchase treats 0 as no
     * stamp.
     */
    var lastCheckTime :Long
        get() =  prefsProvider.getLongByKey("code")
        set(value){
            prefsProvider.putLong("code", value)
        }

    /**
     * Product id of the last confirmed purchase; a missing preference reads as empty, which
     * purchase treats as no stored purchase.
     */
    var storedSku: String
        get() = (prefsProvider.getStringByKey("sku")) ?: ""
        set(value){
            prefsProvider.putString("sku", value)
        }

    /**
     * Pending or already acknowledged purchases are left alone; the acknowledgement result is
     * ignored.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val parms = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            billingClient?.acknowledgePurchase(parms.build()) {

            }
        }
    }

    private fun handlePurchaseResult(billingResult: BillingResult, purchases: MutableList<Purchase>?)
    {
        // Code 0 is BillingResponseCode.OK.
        when (billingResult.responseCode) {
            //OK
            0 -> {
                // Only the first purchase in PURCHASED state is handled; if all are pending,
                // nothing is stored.
                if (!purchases.isNullOrEmpty()) {
                    Logger.log(this, "handlePurchaseResult :111")
                    // A completed purchase is stored and acknowledged at once, and makes the app paid.
                    purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.let {
                        storePurchase(it)
                        scope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.PURCHASE)) }
                    }
                }
            }
            //Billing Problem
            else -> {
                // Every non-OK code, user cancel included, lands here and clears processing.
                Logger.log(this,"handlePurchaseResult err : "+billingResult.responseCode)
                processing.set(false)
            }
        }
    }


    /**
     * Passes each returned SkuDetails to the callback separately, so a query for several ids calls
     * it several times. On an error code the callback is not called at all.
     */
    private fun handleSkuDetails(
        skuType: String,
        skusList: List<String>,
        billingResult: BillingResult,
        skuDetails: MutableList<SkuDetails>?,
        callback: (SkuDetails) -> Unit
    ) {
        when (billingResult.responseCode) {
            0 -> {
                skuDetails?.forEach {
                    callback.invoke(it)
                }
            }
            else -> {
                Logger.log(this, "BillingResponseCode err : " + billingResult.responseCode + " " + billingResult.debugMessage)
                processing.set(false)
                var v = billingResult.responseCode
            }
        }
    }

    /**
     * Only builds the client with pending purchases enabled and routes purchase updates to
     * handlePurchaseResult; connecting is left to connectClient or the startConnection calls
     * elsewhere.
     */
    fun startBillingConnection(act: Activity) {
        billingClient = BillingClient
            .newBuilder(act)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                handlePurchaseResult(billingResult, purchases)
            }
            .build()
    }


    /**
     * Relies on activeNetworkInfo, so it reports device connectivity, not whether the billing
     * service can be reached.
     */
    private fun isNetworkAvailable(activity: Activity): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun connectClient() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.log(this, "billingClientConnected")
                subscribed.set(true)
            }
            override fun onBillingServiceDisconnected() {
                subscribed.set(false)
                Logger.log(this, "billingClientDisonnected")
            }
        })
    }

    override suspend fun purchase(activity: Activity ,callback: (yesOrNull: Boolean?) -> Unit) {
        // The stored state is trusted only while its stamp lies inside a range derived from the current time
        var f = (Date().time  - 135513471)/1000*3 + 1
        // t uses the same formula storePurchase writes, so a fresh stamp equals t. f applies it to
        // a time moved back by a fixed offset, so a stamp stays in range until the clock passes
        // its time plus that offset, or drops if the clock is set back before it.
        var t = Date().time / 1000 * 3 + 1
        // The record is wiped before the online check, so a later false or offline answer leaves
        // nothing cached.
        if(lastCheckTime == 0L || !(lastCheckTime in f..t) || storedSku.isNullOrEmpty()) {
            lastCheckTime =  0
            storedSku =  ""
            // Offline yields null rather than false, so the callback can tell no answer apart from
            // not owned.
            if(!isNetworkAvailable(activity)){
                callback.invoke(null)
                return
            }
            // A connected, ready client is checked at once; otherwise a new client is built and
            // the check waits for subscribed to change.
            if(subscribed.get() && billingClient?.isReady == true) {
                checkIsSubscribed(callback)
            } else {
                subscribed.set(false)
                startBillingConnection(activity)
                Logger.log(this, "checkSub")
                // This runs on every later change of subscribed, connect or disconnect, and is
                // never removed, so each change starts another check and another callback call.
                subscribed.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        scope.launch {
                            checkIsSubscribed(callback)
                        }

                    }
                })
                connectClient()
            }
        } else {
            // With a stamp in range the user counts as owning the product; a client is built for
            // later calls but not connected.
            startBillingConnection(activity)
            callback.invoke(true)
        }
    }


    /**
     * Asks only for the in-app product "premium"; the callback never receives null here and is not
     * called if the query fails.
     */
    override fun querySkuDetails(callback: (sku: SkuDetails?) -> Unit) {
        Logger.log(this, "xxxxxx " + subscribed.get())
        val skuList = mutableListOf<String>()
        skuList.add("premium")
        querySkus("inapp", skuList) {
            callback.invoke(it)
        }
    }

    /**
     * Connects and refreshes ownership once setup reports OK, then tries the buy flow. run()
     * executes the block on the calling thread, which waits a second before launching.
     */
    override fun launchBillingFlow(act: Activity, sku: SkuDetails, state: (yesOrNull: Boolean?) -> Unit) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.log(this, "billingClientConnected")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    refreshCurrentState(act, state)
                }
            }
            override fun onBillingServiceDisconnected() {
                Logger.log(this, "billingClientDisonnected")
            }
        })
        Thread {
            SystemClock.sleep(1000)
            launchBillingFlow(act, sku)
        }.run()
    }

    /**
     * Does nothing unless the client is ready; the outcome arrives later through the listener from
     * startBillingConnection.
     */
    fun launchBillingFlow(activity: Activity, sku: SkuDetails) {
            if ( billingClient?.isReady == true) {
                processing.set(true)
                val billingParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(sku)
                    .build()
                billingClient?.launchBillingFlow(activity, billingParams)
            }
    }

    /**
     * The callback runs before storePurchase, so code reacting to true may still read the old
     * stamp; a false answer clears nothing.
     */
    suspend fun checkIsSubscribed(callback: (yesOrNull: Boolean?) -> Unit) {
            currentSubscription {
                Logger.log(this, "isSubscribed "+ it.toString())
                callback.invoke(it != null)
                if (it != null) {
                    storePurchase(it)
                }
            }

    }

    /**
     * Stamp example: at 1,000,000 ms since the epoch it is 1000*3+1 = 3001. If the purchase lists
     * no product id, the exception is swallowed and the old id stays while the stamp is still
     * updated.
     */
    private fun storePurchase(purchase: Purchase) {
        lastCheckTime = Date().time / 1000 * 3 + 1
        try {
            storedSku = purchase.skus.get(0)
        } catch (_: Exception) {
        }

        acknowledgePurchase(purchase)
    }

    /**
     * Opens a new connection on each call and, once setup finishes with any result code, waits a
     * second on a background thread before querying.
     */
    fun querySkus(
        skuType: String,
        skusList: List<String>,
        skuDetails: (sku: SkuDetails) -> Unit
    ) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Thread {
                    SystemClock.sleep(1000)
                    val params = SkuDetailsParams.newBuilder()
                        .setType(skuType)
                        .setSkusList(skusList)
                        .build()
                    billingClient?.querySkuDetailsAsync(params) { itBillingResult, sku ->
                        handleSkuDetails(skuType, skusList, itBillingResult, sku, skuDetails)
                    }
                }.start()
            }

            override fun onBillingServiceDisconnected() {
                subscribed.set(false)
                Logger.log(this, "billingClientDisonnected")
            }
        })
    }

    /**
     * Searches in-app purchases before subscriptions and returns the first PURCHASED one, skipping
     * pending ones. With a null client both lookups give null and the callback gets null.
     */
    suspend fun currentSubscription(callback: (yesOrNull: Purchase?) -> Unit) {
        processing.set(true)
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()

        //currentSubscription in inapp
        var rlt = billingClient?.queryPurchasesAsync(params)

        val purchased =  rlt?.purchasesList?.firstOrNull() {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        if(purchased != null) {
            callback.invoke(purchased)
            return
        }

        //currentSubscription in subs
        val params1 = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        rlt = billingClient?.queryPurchasesAsync(params1)
        val purchased1 = rlt?.purchasesList?.firstOrNull() {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        if(purchased1 != null) {
            callback.invoke(purchased1)
            return
        }
        callback.invoke(null)
    }

    /**
     * Maps purchase's answer onto the main dispatcher as a strict boolean: null (offline) and
     * false both become false, while true also records a purchase event.
     */
    fun refreshCurrentState(act: Activity, state: (yesOrNull: Boolean?) -> Unit) {

        scope.launch {
            this@BillingControllerImpl.purchase(act) {yesOrNull ->
                scope.launch(Dispatchers.Main) {
                    if (yesOrNull == null || !yesOrNull) {
                        state.invoke(false)
                    } else {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.PURCHASE))
                        state.invoke(true)
                    }
                }
            }
        }
    }

}
