/*
 * Shows photo instructions as two bulleted lines under a titled toolbar with a back button.
 * createInstance stores a boolean extra, and the continue button appears only when that extra is
 * true. Tapping continue sets RESULT_OK with INSTRUCTIONS_WERE_READ set to true, then finishes.
 * This class sets no result in any other case.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityPhotoInstructionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getBulletText
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity

class PhotoInstructionsActivity : BaseActivity<ActivityPhotoInstructionsBinding>() {
    companion object {
        const val INSTRUCTIONS_WERE_READ = "instructionsWereRead"
        private const val SHOW_CONTINUE_BUTTON = "showContinueButton"

        fun createInstance(context: Context, shouldShowContinueButton: Boolean) =
            Intent(context, PhotoInstructionsActivity::class.java).apply {
                putExtra(SHOW_CONTINUE_BUTTON, shouldShowContinueButton)
            }
    }

    override fun inflateBinding(): ActivityPhotoInstructionsBinding {
        return ActivityPhotoInstructionsBinding.inflate(LayoutInflater.from(this))
    }

    override fun inject() {
    }

    override fun setupView() {
        setToolbarTitle(R.string.photo_instructions_toolbar_title)
        showBackButton()

        binding.bodyFirstIdea.text = getBulletString(R.string.photo_instructions_body_first_point)
        binding.bodySecondIdea.text = getBulletString(R.string.photo_instructions_body_second_point)

        setupContinueButton()
    }

    /**
     * Each instruction string is formatted with getBulletText using the fixed arguments shown.
     */
    private fun getBulletString(resource: Int) = getString(resource).getBulletText(0, 70, 5)

    private fun setupContinueButton() {
        // A missing extra reads as false, so by default the button stays hidden and no result is
        // ever set.
        val shouldShowContinueButton = intent.getBooleanExtra(SHOW_CONTINUE_BUTTON, false)
        if (!shouldShowContinueButton) return

        binding.continueButton.visible()
        binding.continueButton.clickWithDebounce {
            // The boolean extra tells the caller that the driver pressed continue rather than
            // leaving by the back button.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(INSTRUCTIONS_WERE_READ, true)
            })

            finish()
        }
    }
}
