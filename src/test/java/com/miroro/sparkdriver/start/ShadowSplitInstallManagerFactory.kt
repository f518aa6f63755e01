package com.miroro.sparkdriver.start

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands for the Play Store's split-install service (a device service, not on the test
 * JVM). The feature modules' code and resources are already in this build, so a requested module
 * is reported installed at once: startInstall opens a session whose INSTALLED state goes to the
 * registered listeners on the main thread, and the module is then among the installed modules.
 * Each test starts with no module installed.
 */
@Implements(value = SplitInstallManagerFactory::class, isInAndroidSdk = false)
class ShadowSplitInstallManagerFactory {

    companion object {
        private val installed = LinkedHashSet<String>()
        private val listeners = LinkedHashSet<SplitInstallStateUpdatedListener>()
        private var lastSessionId = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): SplitInstallManager = StandInSplitInstallManager

        /** A new device: no module installed, no listener (DeviceHostPlugin calls this before each test). */
        fun reset() {
            installed.clear()
            listeners.clear()
            lastSessionId = 0
        }
    }

    private object StandInSplitInstallManager : SplitInstallManager {
        override fun startInstall(request: SplitInstallRequest): Task<Int> {
            val sessionId = ++lastSessionId
            installed += request.moduleNames
            val state = SplitInstallSessionState.create(sessionId, SplitInstallSessionStatus.INSTALLED, 0, 0, 0,
                request.moduleNames, request.languages.map { it.toLanguageTag() })
            Handler(Looper.getMainLooper()).post { listeners.toList().forEach { it.onStateUpdate(state) } }
            return Tasks.forResult(sessionId)
        }

        override fun getInstalledModules(): Set<String> = installed.toSet()

        override fun getInstalledLanguages(): Set<String> = emptySet()

        override fun registerListener(listener: SplitInstallStateUpdatedListener) {
            listeners += listener
        }

        override fun unregisterListener(listener: SplitInstallStateUpdatedListener) {
            listeners -= listener
        }

        override fun zza(listener: SplitInstallStateUpdatedListener) = registerListener(listener)

        override fun zzb(listener: SplitInstallStateUpdatedListener) = unregisterListener(listener)

        override fun cancelInstall(sessionId: Int): Task<Void> = Tasks.forResult(null)

        override fun getSessionState(sessionId: Int): Task<SplitInstallSessionState> = notOnThisHost()

        override fun getSessionStates(): Task<List<SplitInstallSessionState>> = Tasks.forResult(emptyList())

        override fun deferredInstall(moduleNames: List<String>): Task<Void> = notOnThisHost()

        override fun deferredUninstall(moduleNames: List<String>): Task<Void> = notOnThisHost()

        override fun deferredLanguageInstall(languages: List<Locale>): Task<Void> = notOnThisHost()

        override fun deferredLanguageUninstall(languages: List<Locale>): Task<Void> = notOnThisHost()

        /** No session ever asks for the user's confirmation here. */
        override fun startConfirmationDialogForResult(state: SplitInstallSessionState,
            launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean = false

        override fun startConfirmationDialogForResult(state: SplitInstallSessionState, activity: Activity,
            requestCode: Int): Boolean = false

        override fun startConfirmationDialogForResult(state: SplitInstallSessionState,
            starter: IntentSenderForResultStarter, requestCode: Int): Boolean = false

        private fun <T> notOnThisHost(): Task<T> = Tasks.forException(UnsupportedOperationException("not on this host"))
    }
}
