/*
 * Gives sortation-flow fragments a shared barcode scanner. The first launch creates a
 * ScannerFragment, wires its result and error callbacks, and embeds it in camScannerView; later
 * launches reuse it. Subclasses receive each extracted value through setBarcodeValue and learn
 * through onScannerInitialized when the scanner exists. startDetector and stopDetector then
 * control scanning, and destroying the view stops it.
 */
package com.miroro.swift.sortation.trips

import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.scanner.ScannerFragment
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment

abstract class BarcodeScannerFragment<VB : ViewBinding> : BaseSortationFlowFragment<VB>() {

    private var scannerFragment: ScannerFragment? = null

    abstract fun onScannerInitialized()
    abstract fun setBarcodeValue(barcode: String)

    fun launchBarcodeScan() {
        initializeDetector()
    }

    private fun initializeDetector() {
        // The null check keeps repeat launches from adding a second child fragment, while
        // onScannerInitialized still runs on every launch.
        if (scannerFragment == null) {
            scannerFragment = ScannerFragment.createInstance().also { scannerFragment ->
                scannerFragment.setOnScanResult { barcodeAnalytics ->
                    val barcodeValue = Utils.extractBarcode(barcodeAnalytics.value)
                    setBarcodeValue(barcodeValue)
                }
                // A scan error ends the screen: the user gets a toast, scanning stops and the
                // hosting activity finishes.
                scannerFragment.setOnScanError {
                    Toast.makeText(activity, R.string.unknown_error_try_again, Toast.LENGTH_LONG)
                        .show()
                    logger.printErrorLog("There was an error trying to scan barcode")
                    stopDetector()
                    activity?.finish()
                }

                val ft = childFragmentManager.beginTransaction()
                ft.add(R.id.camScannerView, scannerFragment)
                ft.commit()
            }
        }
        onScannerInitialized()
    }

    fun changeTorchLightState(switchOn: Boolean) {
        try {
            // This throws if no scanner has been created yet. That exception, and any other raised
            // here, becomes a toast instead of propagating.
            scannerFragment!!.isTorchOn = switchOn
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.unable_to_turn_flash, Toast.LENGTH_LONG)
                .show()
        }
    }

    fun startDetector() {
        scannerFragment?.startScanning()
    }

    fun stopDetector() {
        scannerFragment?.stopScanning()
    }

    override fun onDestroyView() {
        stopDetector()
        super.onDestroyView()
    }
}
