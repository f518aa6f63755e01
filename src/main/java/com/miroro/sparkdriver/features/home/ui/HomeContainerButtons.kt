/*
 * Shows the home button container only for an active freelancer driver with no trips, and hides it
 * in every other case. setupView checks whether the driver is active before it looks at the trip
 * count or the freelancer flag.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.HomeContainerButtonsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class HomeContainerButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    val binding = HomeContainerButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupForActivatedDriver(tripSize: Int, driver: Driver) {
        // For example, an active freelancer with tripSize 1 gets gone(), and the same driver with
        // 0 gets visible().
        if (tripSize == 0 && driver.isSparkFreelancer)
            visible()
        else
            gone()
    }

    fun setupView(tripSize: Int, driver: Driver) {
        if (driver.active) {
            setupForActivatedDriver(tripSize, driver)
        } else gone()
    }

}
