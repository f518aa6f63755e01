/*
 * Shows a company message banner with an optional action button, driven by the driver's state and
 * a nullable config. The public setupView hides the whole view for inactive drivers, and
 * setupLayout hides it when no config is present. Only the private setupView fills the text and
 * makes the view visible.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo
import com.miroro.sparkdriver.databinding.CompanyAlertViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hasAction
import com.miroro.sparkdriver.extensions.visible

class CompanyAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = CompanyAlertViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the entry point. The private overload with the same name takes a non-null config and
     * is reached only through setupLayout.
     */
    fun setupView(driver: Driver, configVersionInfo: ConfigVersionInfo?) {
        if (driver.active) {
            setupLayout(configVersionInfo)
        } else {
            gone()
        }
    }


    private fun setupView(configVersionInfo: ConfigVersionInfo) {
        binding.messageText.text = configVersionInfo.messagingText
        // Button text is set and the button shown only when the config has an action. Otherwise the
        // message alone is shown.
        if (configVersionInfo.hasAction()) {
            binding.actionButton.text = configVersionInfo.buttonText
            binding.actionButton.visible()
        } else {
            binding.actionButton.gone()
        }
        visible()
    }

    private fun setupLayout(configVersionInfo: ConfigVersionInfo?) {
        if(configVersionInfo != null){
            setupView(configVersionInfo)
        } else {
            gone()
        }
    }
}
