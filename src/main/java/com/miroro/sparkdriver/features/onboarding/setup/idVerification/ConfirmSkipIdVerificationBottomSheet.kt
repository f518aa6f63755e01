package com.miroro.sparkdriver.features.onboarding.setup.idVerification

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetDeclineIdVerificationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible

/**
 * Confirm skipping id verification bottom sheet dialog
 */
class ConfirmSkipIdVerificationBottomSheet(override val uniqueTag: String = "ConfirmSkipIdVerificationBottomSheet") :
    BottomSheet<BottomSheetDeclineIdVerificationBinding>(false) {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        BottomSheetDeclineIdVerificationBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.also {
            it.verifyLater.clickWithDebounce {
                // Set a fragment result to let the parent fragment know that they need to do something.
                // In this case, navigate to home.
                setFragmentResult(
                    IdVerificationOnboardingFragment.REQUEST_KEY,
                    bundleOf(RESULT_KEY to Activity.RESULT_OK)
                )

                // Dismiss the confirm skip bottom sheet
                dismiss()
            }
            it.closeButton.visible()
            it.closeButton.clickWithDebounce {
                dismiss()
            }
        }
    }

    companion object {
        const val RESULT_KEY = "ConfirmSkipIdVerificationBottomSheet.ResultKey"

        fun createInstance() = ConfirmSkipIdVerificationBottomSheet()
    }
}
