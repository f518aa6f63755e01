/*
 * Base screen that installs one dynamic feature module and shows its progress. setupView starts
 * the install through ModuleInstaller. Once the module is installed, navigateToNextScreen runs,
 * followed by afterNavigation, which finishes the activity by default. Between onResume and
 * onPause, the activity is the installer's listener and updates its progress and message from each
 * session state.
 */
package com.miroro.sparkdriver.modules

import android.annotation.SuppressLint
import android.view.View
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.DOWNLOADING
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.FAILED
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.INSTALLING
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityInstallerBinding
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import javax.inject.Inject

abstract class InstallerActivity : BaseActivity<ActivityInstallerBinding>(), SplitInstallStateUpdatedListener {
    @Inject
    lateinit var moduleInstaller: ModuleInstaller

    abstract val moduleName: String

    abstract fun navigateToNextScreen()

    override fun inflateBinding(): ActivityInstallerBinding = ActivityInstallerBinding.inflate(layoutInflater)

    open fun afterNavigation() {
        finish()
    }

    /**
     * Status updates are dropped while the activity is paused. ModuleInstaller keeps the
     * completion callback separately, so completion still triggers navigation.
     */
    override fun onPause() {
        moduleInstaller.unregisterListener()

        super.onPause()
    }

    override fun onResume() {
        moduleInstaller.registerListener(this)

        super.onResume()
    }

    override fun onStateUpdate(state: SplitInstallSessionState) {
        // Progress is shown only while downloading; any other status hides it but keeps its layout
        // space, since it uses INVISIBLE.
        if (state.status() == DOWNLOADING) {
            displayProgress(state.bytesDownloaded(), state.totalBytesToDownload())
        } else {
            binding.progress.visibility = View.INVISIBLE
        }

        when (state.status()) {
            DOWNLOADING -> displayMessage(getString(R.string.downloading, moduleName))
            INSTALLING -> displayMessage(getString(R.string.installing, moduleName))
            FAILED -> {
                displayMessage(getString(R.string.installation_failed))
            }
            else -> {
                logger.printLog("InstallerActivity", "Unhandled split install state: ${state.status()}")
            }
        }
    }

    override fun setupView() {
        // The lambda runs once the module is installed, or immediately if it was already
        // installed.
        moduleInstaller.install(moduleName) {
            navigateToNextScreen()
            afterNavigation()
        }
    }

    private fun displayMessage(messageText: String) {
        binding.message.text = messageText
    }

    @SuppressLint("SetTextI18n")
    private fun displayProgress(current: Long, total: Long) {
        if (binding.progress.visibility != View.VISIBLE) {
            binding.progress.visible()
        }

        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, shown as "25 %". A total of 0 or less shows 0 instead of dividing by zero.
        val process = if (total > 0) current * 100 / total else 0L
        binding.progress.text = "$process %"
    }
}
