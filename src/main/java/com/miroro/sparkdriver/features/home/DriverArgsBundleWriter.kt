/*
 * Puts only the driver, as a Serializable, into a fragment Bundle under the shared driver argument
 * key.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import com.miroro.sparkdriver.data.model.Driver

internal class DriverArgsBundleWriter(private val driver: Driver) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
    }
}
