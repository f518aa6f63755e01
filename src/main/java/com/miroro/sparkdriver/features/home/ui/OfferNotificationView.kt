/*
 * Shows a pluralised count of offers for an active freelancer driver. The public setupLayout hides
 * the view when the driver is inactive, when a new app version exists, or when the driver is not a
 * freelancer. Otherwise the private overload sets visibility from the count and writes the text.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.OfferNotificationViewBinding
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.gone

class OfferNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OfferNotificationViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupLayout(
        offersSize: Int,
        driver: Driver,
        hasNewAppVersion: Boolean,
    ) {
        if (driver.active && !hasNewAppVersion) {
            setupForActivatedDriver(driver, offersSize)
        } else {
            gone()
        }
    }

    private fun setupLayout(offersSize: Int, msgResID: Int) {
        visibility = if (offersSize > 0) View.VISIBLE else View.GONE
        // The count is both the plural quantity and the format argument. For example, 3 selects
        // the plural form for 3 and inserts 3. The text is set even when the count is 0 and the
        // view is gone.
        binding.offersNotificationText.text = getPlural(msgResID, offersSize, offersSize)
    }

    private fun setupForActivatedDriver(driver: Driver, offersSize: Int) {
        if (driver.isSparkFreelancer)
            setupLayoutFreelancer(offersSize)
        else
            gone()
    }

    private fun setupLayoutFreelancer(offersSize: Int) {
        setupLayout(offersSize, R.plurals.offers_notification_home_text)
    }

}
