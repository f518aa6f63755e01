package com.milera

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.InstallProgress

/**
 * Installs a dynamic feature module through Play's split install service.
 */
class DownloadHelper(private val context: Context) {

    val splitInstallManager: SplitInstallManager by lazy { SplitInstallManagerFactory.create(context) }

    /**
     * Emits INSTALLED once the module is in, then ends; a failed or cancelled install ends the
     * flow without it.
     */
    fun installModule(moduleName: String): Flow<InstallProgress> = callbackFlow {
        val listener = SplitInstallStateUpdatedListener { state ->
            if (moduleName in state.moduleNames()) {
                when (state.status()) {
                    SplitInstallSessionStatus.INSTALLED -> {
                        trySend(InstallProgress.INSTALLED)
                        close()
                    }
                    SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED -> close()
                    else -> {}
                }
            }
        }
        splitInstallManager.registerListener(listener)
        splitInstallManager.startInstall(SplitInstallRequest.newBuilder().addModule(moduleName).build())
            .addOnSuccessListener { sessionId ->
                // Session 0: the module was already installed, and no state updates follow.
                if (sessionId == 0) {
                    trySend(InstallProgress.INSTALLED)
                    close()
                }
            }
            .addOnFailureListener { close() }
        awaitClose { splitInstallManager.unregisterListener(listener) }
    }
}
