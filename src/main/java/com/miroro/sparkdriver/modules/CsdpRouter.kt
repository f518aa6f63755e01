package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.data.model.Driver

/**
 * Opens the screens of the CSPD feature module, looked up by name in its package once the module
 * is installed; before that the lookup fails with ClassNotFoundException, as for ShopperRouter.
 */
class CsdpRouter(private val context: Context) {

    private fun classFromName(activity: String): Class<*> =
        Class.forName("com.miroro.sparkdriver.cspd.$activity")

    /** Opens the module's start screen with the extras of the intent that launched the installer. */
    fun goToSplash(intent: Intent) {
        context.startActivity(
            Intent(context, classFromName("SplashActivity"))
                .putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The module's trip screen for the signed-in picker. */
    fun goToTripDetailsIntent(driver: Driver): Intent =
        Intent(context, classFromName("TripDetailsActivity")).putExtra(DRIVER_EXTRA, driver)

    companion object {
        const val DRIVER_EXTRA = "CsdpRouter.DRIVER_EXTRA"
    }
}
