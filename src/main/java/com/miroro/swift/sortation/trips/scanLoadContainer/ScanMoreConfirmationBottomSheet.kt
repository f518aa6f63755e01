/*
 * Asks the driver to confirm scanning more loads, with buttons to cancel or go ahead. Each choice
 * is reported to a listener before the sheet closes. createInstance sets the listener in memory
 * only, and onDestroyView clears it.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ScanMoreConfirmationLayoutBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ScanMoreConfirmationBottomSheet(override val uniqueTag: String = "ScanMoreConfirmationBottomSheet") :
    BottomSheet<ScanMoreConfirmationLayoutBinding>(false) {

    companion object {
        fun createInstance(listener: ScanMoreConfirmationListener): ScanMoreConfirmationBottomSheet =
            ScanMoreConfirmationBottomSheet().also {
                it.scanMoreConfirmationListener = listener
            }
    }

    /**
     * When this is null, each button falls back to the parent fragment if that fragment implements
     * ScanMoreConfirmationListener. Otherwise the button just dismisses.
     */
    var scanMoreConfirmationListener: ScanMoreConfirmationListener? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ScanMoreConfirmationLayoutBinding {
        return ScanMoreConfirmationLayoutBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onDestroyView() {
        scanMoreConfirmationListener = null
        super.onDestroyView()
    }

    override fun setupView() {
        with(binding) {
            // The callback fires before dismiss, so it runs before the view teardown in
            // onDestroyView clears the listener.
            btnDismiss.clickWithDebounce {
                (scanMoreConfirmationListener ?: parentFragment as? ScanMoreConfirmationListener)?.onCancelClicked()
                dismiss()
            }
            btnScanMoreLoads.clickWithDebounce {
                (scanMoreConfirmationListener ?: parentFragment as? ScanMoreConfirmationListener)?.onScanMoreLoadsClicked()
                dismiss()
            }
        }
    }

    interface ScanMoreConfirmationListener {
        fun onCancelClicked()
        fun onScanMoreLoadsClicked()
    }
}
