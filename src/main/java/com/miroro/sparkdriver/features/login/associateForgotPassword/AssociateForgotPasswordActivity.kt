/*
 * Shows a dead-end screen for associates who cannot reset their password here, offering either a
 * call to field support or a return to the previous screen. BaseActivity drives the setup:
 * inflateBinding supplies the layout, inject fills hardwareUtil from the application component,
 * and setupView wires both buttons with debounced clicks. The support button dials the number held
 * in string resources through HardwareUtil.
 */
package com.miroro.sparkdriver.features.login.associateForgotPassword

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityAssociateForgotPasswordBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.HardwareUtil
import javax.inject.Inject

class AssociateForgotPasswordActivity : BaseActivity<ActivityAssociateForgotPasswordBinding>() {

    @Inject
    lateinit var hardwareUtil: HardwareUtil

    override fun inflateBinding() = ActivityAssociateForgotPasswordBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.callFieldSupportButton.clickWithDebounce {
            onClickCallFieldSupport()
        }
        binding.tryAgainButton.clickWithDebounce {
            onClickTryAgain()
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun onClickCallFieldSupport() =
        hardwareUtil.callPhoneNumber(this, getString(R.string.associate_field_support_number))

    /**
     * Finishing pops back to whatever screen launched this one.
     */
    private fun onClickTryAgain() {
        finish()
        // Called right after finish so the closing transition slides right, the reverse of a
        // forward push.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    companion object {
        fun createInstance(context: Context) = Intent(context, AssociateForgotPasswordActivity::class.java)
    }
}
