/*
 * Installs the module named by R.string.canada_module, then only finishes, without launching
 * another screen.
 */
package com.miroro.sparkdriver.modules

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.ui.SparkDriverApplication

class CanadaInstallerActivity : InstallerActivity() {
    override val moduleName by lazy { getString(R.string.canada_module) }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun navigateToNextScreen() {
        finish()
    }
}
