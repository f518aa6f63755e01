/*
 * Bottom sheet that reports a scan mismatch. Its title and body text are optional and fall back to
 * default strings, and an optional callback runs when OK is pressed.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetScanMismatchBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class MismatchBottomSheet(private val onOk: (() -> Unit)? = null, override val uniqueTag: String = "MismatchBottomSheet") : BottomSheet<BottomSheetScanMismatchBinding>(false) {
    companion object {
        /**
         * Only the two strings go into the arguments; onOk stays a constructor value held by this
         * instance.
         */
        fun createInstance(titleString: String?, bodyString: String?, onOk: (() -> Unit)? = null) = MismatchBottomSheet(onOk).withArgs {
            putString("title", titleString)
            putString("body", bodyString)
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): BottomSheetScanMismatchBinding =
        BottomSheetScanMismatchBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        // A null string given to createInstance is stored as null, so get returns null and the
        // default resource text is shown instead.
        binding.title.setText(arguments?.get("title")?.toString() ?: getString(R.string.mismatch_scan_title))
        binding.description.setText(arguments?.get("body")?.toString() ?: getString(R.string.mismatch_scan_description))
        binding.okButton.clickWithDebounce{
            // The callback runs before dismiss, so the caller reacts to OK before the sheet
            // closes.
            onOk?.invoke()
            dismiss()
        }
    }
}
