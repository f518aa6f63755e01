/*
 * Shows a bottom sheet whose title comes from a string resource, with OK and cancel buttons. OK
 * runs the supplied listener and then dismisses, and cancel only dismisses. Build it through
 * createInstance, which sets the listener and the title id. A sheet whose titleId is still 0
 * dismisses itself as soon as its view is set up.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ConfirmNoSafeLocationBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ReturnInstructionBottomSheet(override val uniqueTag: String = "ReturnInstructionBottomSheet"): BottomSheet<ConfirmNoSafeLocationBottomSheetBinding>() {

    private var titleId = 0
    private lateinit var okListener: () -> Unit


    override fun setupView() {
        // Returning here also means the lateinit okListener is never touched when no title was
        // given.
        if (titleId == 0){
            dismiss()
            return
        }

        binding.title.setText(getString(titleId))
        // Back presses and outside taps cannot close the sheet, so only the two buttons dismiss
        // it.
        isCancelable = false
        binding.okButton.clickWithDebounce {
            okListener.invoke()
            dismiss()
        }
        binding.cancelButton.clickWithDebounce {
            dismiss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ConfirmNoSafeLocationBottomSheetBinding {
        return ConfirmNoSafeLocationBottomSheetBinding.inflate(inflater,parent,attachToParent)
    }

    companion object {
        fun createInstance(titleId: Int, okListener: () -> Unit):  ReturnInstructionBottomSheet {
            val bottomSheet = ReturnInstructionBottomSheet()
            bottomSheet.okListener = okListener
            bottomSheet.titleId = titleId
            return bottomSheet
        }

    }
}
