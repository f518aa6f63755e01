/*
 * Shows a bottom sheet with the mandatory-rest heading and a message that embeds a time string
 * read from the fragment arguments. createInstance stores that string in the arguments and keeps
 * the OK callback in a plain field. On OK the callback runs, or, when it is absent, the parent
 * HomeFragment's presenter is told instead, and the sheet is then dismissed.
 */
package com.miroro.sparkdriver.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomsheetMandatoryRestTimeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class MandatoryRestTimeBottomSheet(override val uniqueTag: String = "MandatoryRestTimeBottomSheet") :
    BottomSheet<BottomsheetMandatoryRestTimeBinding>(false) {
    companion object {
        /**
         * Argument key under which createInstance stores the time string and setupView reads it
         * back.
         */
        private const val TIME_UNTIL = "MandatoryRestTimeBottomSheet.TIME_UNTIL"

        fun createInstance(timeUntil: String, okListener: () -> Unit): MandatoryRestTimeBottomSheet {
            // The time string goes into arguments, which Android restores with the fragment.
            // okListener is only an in-memory field.
            return MandatoryRestTimeBottomSheet().withArgs {
                putString(TIME_UNTIL, timeUntil)
            }.apply {
                this.okListener = okListener
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomsheetMandatoryRestTimeBinding {
        return BottomsheetMandatoryRestTimeBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * When this is null (a sheet recreated by the system), OK tells the presenter of its parent
     * HomeFragment, which shows it.
     */
    private var okListener: (() -> Unit)? = null

    override fun setupView() {
        binding.title.text = getString(R.string.reached_12_hours_heading)
        // When no arguments were set, arguments?.getString yields null, and that null is what gets
        // formatted into the message.
        binding.description.text = String.format(getString(R.string.mandatory_break_message), arguments?.getString(TIME_UNTIL))

        binding.okButton.clickWithDebounce {
            // The elvis fallback runs only when okListener is null, because invoke() on a non-null
            // listener returns Unit, never null. If the parent is not a HomeFragment or has no
            // presenter, OK only dismisses.
            okListener?.invoke() ?: (parentFragment as? HomeFragment)?.presenter?.onMandatoryRestOkClicked()
            dismiss()
        }
    }
}
