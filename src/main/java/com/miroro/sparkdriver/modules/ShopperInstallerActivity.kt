/*
 * After installing the module named by R.string.shopper_module, launches ShopperRouter's shopper
 * screen for a result.
 */
package com.miroro.sparkdriver.modules

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ShopperInstallerActivity : InstallerActivity() {
    @Inject
    lateinit var shopperRouter: ShopperRouter

    override val moduleName by lazy { getString(R.string.shopper_module) }

    /**
     * Copies the shopper screen's result code onto this activity, then finishes.
     */
    private val shopperActivityResultLauncher: ActivityResultLauncher<Intent> =
        onActivityResult(this) { result ->
            setResult(result.resultCode)
            finish()
        }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun navigateToNextScreen() {
        shopperActivityResultLauncher.launch(shopperRouter.shopperActivityIntent())
    }

    /**
     * Does nothing, so the activity stays open until the launcher callback finishes it.
     */
    override fun afterNavigation() = Unit
}
