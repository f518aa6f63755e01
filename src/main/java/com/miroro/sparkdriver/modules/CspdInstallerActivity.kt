/*
 * Installs the module named by R.string.cspd_module, then passes this activity's own Intent to the
 * router's goToSplash before the default afterNavigation finishes the activity.
 */
package com.miroro.sparkdriver.modules

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class CspdInstallerActivity : InstallerActivity() {
    @Inject
    lateinit var cspdRouter: CsdpRouter

    override val moduleName by lazy { getString(R.string.cspd_module) }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun navigateToNextScreen() {
        cspdRouter.goToSplash(intent)
    }
}
