/*
 * Drives Play Core's flexible in-app update flow and reports progress to one status listener as
 * InstallStatus codes. startUpdates must run first: it creates the lateinit AppUpdateManager,
 * registers this object for install-state events and checks for an update, and every other public
 * method reads that manager. A flexible-allowed update is kept in appUpdateInfo and reported as
 * PENDING; downloadUpdate starts the flow from that stored info, onStateUpdate forwards the
 * download and install states, and installUpdate finishes the install. onActivityResult checks
 * again when the flow is not accepted, and onDestroy unregisters.
 */
package top.fenvolin.quiz.di.providers

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import top.fenvolin.quiz.base.utils.Logger

class InAppUpdater constructor(context: Context) : InstallStateUpdatedListener {

    companion object {
        /**
         * Ties the flow started in downloadUpdate to the result checked in onActivityResult.
         */
        private const val APP_UPDATE_REQUEST_CODE = 17362
    }

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set only when checkUpdates finds an available update that allows FLEXIBLE; downloadUpdate
     * reads it.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo

    /**
     * Single receiver of InstallStatus codes; while it is null, every report is dropped.
     */
    private var statusListener: ((updateState: Int) -> Unit)? = null

    /**
     * Only an available update that allows FLEXIBLE produces a PENDING report; an available update
     * allowing only IMMEDIATE reports nothing, and no available update reports UNKNOWN.
     */
    private fun checkUpdates(appUpdateInfo: AppUpdateInfo) {
        Logger.log(this, "checkUpdates x " + appUpdateInfo.updateAvailability())
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val updateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            if (updateAllowed) {
                this.appUpdateInfo = appUpdateInfo
                statusListener?.invoke(InstallStatus.PENDING)
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateInfo.availableVersionCode()
            }
            Logger.log(this, "checkUpdates a")
        } else {
            Logger.log(this, "checkUpdates b")
            statusListener?.invoke(InstallStatus.UNKNOWN)
            // After this, onStateUpdate gets no more manager events until startUpdates registers
            // again.
            unregisterListener()
        }
    }

    /**
     * Reports DOWNLOADED when the manager already holds a finished download, without waiting for a
     * new state event; any other status is only logged.
     */
    private fun installIfDownloaded(appUpdateInfo: AppUpdateInfo) {
        Logger.log(this, "installIfDownloaded x " + appUpdateInfo.updateAvailability())
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Logger.log(this, "installIfDownloaded a")
            statusListener?.invoke(InstallStatus.DOWNLOADED)
        } else {
            Logger.log(this, "installIfDownloaded b")
        }
    }

    fun checkForUpdates() {
        Logger.log(this, "checkUpdates")
        // The query is asynchronous and only success is handled, so a failed query reports nothing
        // to the listener.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            checkUpdates(appUpdateInfo)
        }
    }

    fun downloadUpdate(activity: Activity) {
        Logger.log(this, "downloadUpdate")
        try {
            // If no flexible update was stored, reading the lateinit appUpdateInfo throws
            // UninitializedPropertyAccessException, which this catch prints.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                APP_UPDATE_REQUEST_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startUpdates(activity: Activity) {
        Logger.log(this, "init")
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.registerListener(this)
        checkForUpdates()
    }

    fun installIfDownloaded() {
        Logger.log(this, "installIfDownloaded")
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            installIfDownloaded(appUpdateInfo)
        }
    }

    fun installUpdate() {
        Logger.log(this, "installUpdate")
        // Meant to follow a DOWNLOADED report from onStateUpdate or installIfDownloaded.
        appUpdateManager.completeUpdate()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log(this, "onActivityResult")
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK runs a fresh check, which reports PENDING again
            // while the update is still available.
            if (resultCode != Activity.RESULT_OK) {
                checkForUpdates()
            }
        }
    }

    fun onDestroy() {
        Logger.log(this, "onDestroy")
        unregisterListener()
    }

    /**
     * Each of the eight handled statuses is forwarded unchanged, and any other status value is
     * reported as UNKNOWN, so the listener only ever sees those eight codes.
     */
    override fun onStateUpdate(state: InstallState) {
        Logger.log(this, "onStateUpdate")
        val s: Int = state.installStatus()
        when (s) {
            InstallStatus.CANCELED -> {
                statusListener?.invoke(InstallStatus.CANCELED)
            }

            InstallStatus.DOWNLOADED -> {
                statusListener?.invoke(InstallStatus.DOWNLOADED)
            }

            InstallStatus.DOWNLOADING -> {
                statusListener?.invoke(InstallStatus.DOWNLOADING)
            }

            InstallStatus.FAILED -> {
                statusListener?.invoke(InstallStatus.FAILED)
            }

            InstallStatus.INSTALLED -> {
                statusListener?.invoke(InstallStatus.INSTALLED)
            }
            InstallStatus.INSTALLING -> {
                statusListener?.invoke(InstallStatus.INSTALLING)
            }

            InstallStatus.PENDING -> {
                statusListener?.invoke(InstallStatus.PENDING)
            }


            InstallStatus.UNKNOWN -> {
                statusListener?.invoke(InstallStatus.UNKNOWN)
            }

            else -> statusListener?.invoke(InstallStatus.UNKNOWN)
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all reports.
     */
    fun setStatusListener(statusListener: ((updateState: Int) -> Unit)?) {
        this.statusListener = statusListener
    }

    fun unregisterListener() {
        Logger.log(this, "unregisterListener")
        appUpdateManager.unregisterListener(this)
    }
}
