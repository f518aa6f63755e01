package com.miroro.sparkdriver.modules

import android.os.Looper
import com.miroro.sparkdriver.shopper.ShopperActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An installer screen asks the split-install service for its module and, once it is installed,
 * goes on to the module's screen; the shopper screen then starts with its toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class InstallerActivityTest {

    @Test
    fun theShopperInstallerOpensTheShopperScreenOnceTheModuleIsInstalled() {
        val installer = Robolectric.buildActivity(ShopperInstallerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(installer).nextStartedActivity
        assertEquals(ShopperActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(ShopperActivity::class.java, next).setup()
    }
}
