/*
 * Wraps SplitInstallManager to install one module and run a callback once it is present. install
 * registers this object with the manager and stores the callback. An INSTALLED status runs the
 * callback, while FAILED and CANCELED discard it, and all three unregister from the manager. Every
 * other status, plus failures and cancellations, is passed to the single optional UI listener set
 * by registerListener.
 */
package com.miroro.sparkdriver.modules

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.CANCELED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.FAILED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.INSTALLED

class ModuleInstaller(private val manager: SplitInstallManager) : SplitInstallStateUpdatedListener {
    private var onInstalled: (() -> Unit)? = null
    private var splitInstallStateUpdatedListener: SplitInstallStateUpdatedListener? = null

    override fun onStateUpdate(state: SplitInstallSessionState) {
        when (state.status()) {
            // INSTALLED is not forwarded to the UI listener; only the callback sees it.
            INSTALLED -> onInstallationCompleted()
            FAILED, CANCELED -> {
                manager.unregisterListener(this)
                onInstalled = null
                splitInstallStateUpdatedListener?.onStateUpdate(state)
            }
            else -> splitInstallStateUpdatedListener?.onStateUpdate(state)
        }
    }

    private fun onInstallationCompleted() {
        onInstalled?.invoke()

        manager.unregisterListener(this)
        onInstalled = null
    }

    private fun installModule(moduleName: String) =
        manager.startInstall(SplitInstallRequest.newBuilder().addModule(moduleName).build())

    /**
     * Holds one callback at a time, so a second call before completion replaces the first. If the
     * module is already installed, the callback runs synchronously here and no install request is
     * sent.
     */
    fun install(moduleName: String, onInstalled: () -> Unit) {
        manager.registerListener(this)
        this.onInstalled = onInstalled

        if (manager.installedModules.contains(moduleName)) {
            onInstallationCompleted()
        } else {
            installModule(moduleName)
        }
    }

    fun registerListener(listener: SplitInstallStateUpdatedListener) {
        splitInstallStateUpdatedListener = listener
    }

    fun unregisterListener() {
        splitInstallStateUpdatedListener = null
    }
}
