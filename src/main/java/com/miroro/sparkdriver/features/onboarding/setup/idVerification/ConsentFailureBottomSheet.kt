/*
 * Defines the bottom sheet that the onboarding fragment shows when consent acceptance fails, built
 * on the shared BottomSheet base with a generated view binding; its action button only dismisses
 * it and sets no fragment result, so the caller is not told how it closed.
 */
package com.miroro.sparkdriver.features.onboarding.setup.idVerification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ConsentFailureBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ConsentFailureBottomSheet(override val uniqueTag: String = "ConsentFailureBottomSheet") :
    BottomSheet<ConsentFailureBottomSheetBinding>(false) {

    companion object {
        fun createInstance() = ConsentFailureBottomSheet()
    }

    /**
     * Passes attachToParent through as given, unlike the onboarding fragment, which always
     * inflates with false.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        ConsentFailureBottomSheetBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.also {
            it.actionButton.clickWithDebounce {
                dismiss()
            }
        }
    }
}
