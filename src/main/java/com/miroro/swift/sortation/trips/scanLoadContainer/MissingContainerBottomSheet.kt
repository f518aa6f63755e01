/*
 * Bottom sheet that tells the driver how many containers are missing and offers a way back and a
 * way forward. createInstance stores the count, the message resource, the scan-deliver flag and
 * the trip type name in the arguments, and setupView reads them back to fill the texts and, for
 * scan-deliver use, relabel both buttons. Each button reports to the listener set on the instance,
 * or else to a parent fragment that implements MissingContainerListener, and then dismisses the
 * sheet.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ScanLoadMissingContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.swift.sortation.model.TripType

class MissingContainerBottomSheet(override val uniqueTag: String = "MissingContainerBottomSheet") : BottomSheet<ScanLoadMissingContainerBinding>(false) {
    /**
     * Cleared in onDestroyView, after which clicks fall back to the parent fragment.
     */
    var missingContainerListener: MissingContainerListener? = null

    interface MissingContainerListener {
        fun onGoBack()
        /**
         * Receives the trip type name from the arguments, which is an empty string when no type
         * was given.
         */
        fun onGoForward(tripType: String?)
    }

    companion object {
        fun createInstance(
            isScanDeliver: Boolean,
            missingContainerText: Int,
            missingContainerCount: Int,
            listener: MissingContainerListener,
            tripType: TripType? = null
        ) = MissingContainerBottomSheet().withArgs {
            putBoolean("isScanDeliver", isScanDeliver)
            putInt("missingContainerText", missingContainerText)
            putInt("missingContainerCount", missingContainerCount)
            // Stored as the enum name, or as an empty string for null, because setupView compares
            // it with a plain string.
            putString("triptype", tripType?.name.orEmpty())
        }.apply {
            // The listener lives only on this instance, not in the arguments. A sheet recreated by
            // the system has none and reports to its host fragment instead.
            missingContainerListener = listener
        }
    }
    private fun setMissingContainerInfo(missingContainerText: Int?, missingContainerCount: Int?) {
        // Both values come from getInt in setupView, which returns 0 for an absent key, so neither
        // is null here and both branches run.
        missingContainerCount?.let {
            binding.missingContainerTitle.text = getString(
                R.string.missing_container_title, missingContainerCount
            )
        }

        missingContainerText?.let {
            binding.missingContainerMsg.text = getString(missingContainerText)
        }
    }

    private fun setScanDeliverButtonText(tripType: String?){
        // Only DDU_SC offers scan more loads and skip containers; every other type, including an
        // empty name, gets cancel and complete stop.
        if (tripType == "DDU_SC"){
            binding.btnScanMoreLoads.text = getString(R.string.scan_more_loads)
            binding.btnProceedCheckout.setButtonTitle(R.string.skip_containers)
        } else {
            binding.btnScanMoreLoads.text = getString(R.string.cancel)
            binding.btnProceedCheckout.setButtonTitle(R.string.complete_stop)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ScanLoadMissingContainerBinding.inflate(inflater, parent, attachToParent)

    override fun onDestroyView() {
        missingContainerListener = null
        super.onDestroyView()
    }

    override fun setupView() {
        arguments?.let { args ->
            val missingContainerCount = args.getInt("missingContainerCount")
            val missingContainerText = args.getInt("missingContainerText")
            val isScanDeliver = args.getBoolean("isScanDeliver", false)
            val tripType = args.getString("triptype","")
            // Without the scan-deliver flag the buttons keep the labels from the layout.
            if (isScanDeliver) {
                setScanDeliverButtonText(tripType)
            }
            setMissingContainerInfo(missingContainerText, missingContainerCount)

            binding.btnScanMoreLoads.clickWithDebounce {
                (missingContainerListener ?: parentFragment as? MissingContainerListener)?.onGoBack()
                dismiss()
            }

            binding.btnProceedCheckout.clickWithDebounce {
                (missingContainerListener ?: parentFragment as? MissingContainerListener)?.onGoForward(tripType)
                dismiss()
            }
        }
    }

}
