/*
 * Shows a bottom sheet with a title, a message and one dismiss button; the title and message come
 * from string resource ids stored in its arguments. createInstance writes the ids under the keys
 * "title" and "message" and sets the listener field directly. setupView reads the ids back and
 * wires the button, which notifies a listener and then dismisses the sheet. onDestroyView clears
 * the listener field when the view is torn down.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ScanLoadCheckoutPageBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class CheckoutInstructionsBottomSheet(override val uniqueTag: String = "CheckoutInstructionsBottomSheet") : BottomSheet<ScanLoadCheckoutPageBinding>(false) {
    var checkoutInstructionListener: CheckoutInstructionListener? = null

    interface CheckoutInstructionListener {
        fun onDismissClicked()
    }

    companion object {
        fun createInstance(listener: CheckoutInstructionListener, @StringRes title: Int,
                           @StringRes message: Int): CheckoutInstructionsBottomSheet {
            // The two ids go into the arguments bundle. The listener is held only in a field and
            // is not part of the arguments.
            val checkoutInstructionsBottomSheet = CheckoutInstructionsBottomSheet().withArgs {
                putInt("title", title)
                putInt("message", message)
            }
            checkoutInstructionsBottomSheet.checkoutInstructionListener = listener
            return checkoutInstructionsBottomSheet
        }
    }

    @CallSuper
    override fun onDestroyView() {
        checkoutInstructionListener = null
        super.onDestroyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ScanLoadCheckoutPageBinding {
        return ScanLoadCheckoutPageBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {

        arguments?.let {
            binding.checkoutReviewTitle.text = getString(it.getInt("title"))
            binding.checkoutReviewMessage.text = getString(it.getInt("message"))
        }

        binding.btnDismiss.clickWithDebounce {
            (checkoutInstructionListener ?: parentFragment as? CheckoutInstructionListener)?.onDismissClicked()
            dismiss()
        }
    }
}
