/*
 * Hosts a camera scanner as a child fragment and turns its results into barcode values for
 * subclasses. The scanner is created the first time launchBarcodeScan runs and is added into the
 * camScannerView container. Each scan result passes through Utils.extractBarcode before it reaches
 * setBarcodeValue. A scan error shows a toast, logs, stops scanning and then hands the message to
 * onError. startDetector and stopDetector do nothing until the scanner exists, and onDestroyView
 * stops scanning before the view goes away.
 */
package com.miroro.sparkdriver.features.trips

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.scanner.ScannerFragment
import com.miroro.swift.sortation.trips.Utils

abstract class BarcodeScannerFragment<VB : ViewBinding> : BaseTripFlowFragment<VB>() {
    abstract fun onError(errorMessage: String?)
    abstract fun setBarcodeValue(barcode: String)
    abstract fun onScannerInitialized()

    /**
     * Created lazily by initializeDetector, so every other access checks isInitialized first.
     */
    private lateinit var scannerFragment: ScannerFragment

    fun showScanErrorSnackbar(rootLayout: View) {
        val snackbar = Snackbar.make(
            rootLayout,
            R.string.error_scan_try_manual_option,
            Snackbar.LENGTH_LONG
        )
        val snackbarView: View = snackbar.view
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // Lets the snackbar message wrap to up to three lines.
        textView.maxLines = 3
        snackbar.show()
    }

    private fun initializeDetector() {
        // The guard keeps repeated launches from adding a second scanner fragment to the
        // container. onScannerInitialized still runs on every call.
        if (!this::scannerFragment.isInitialized) {
            scannerFragment = ScannerFragment.createInstance()
            scannerFragment.setOnScanResult { result: ScannerResult ->
                setBarcodeValue(Utils.extractBarcode(result.value))
            }
            scannerFragment.setOnScanError {
                context?.let { context ->
                    Toast.makeText(context, R.string.unknown_error_try_again, Toast.LENGTH_LONG).show()
                }
                logger.printErrorLog("There was an error trying to scan barcode")
                // Scanning is stopped before onError runs, so the subclass handles the error with
                // the camera idle.
                stopDetector()
                onError(it.message)
            }
            childFragmentManager.beginTransaction().apply {
                this.add(R.id.camScannerView, scannerFragment, null)
                commit()
            }
        }
        onScannerInitialized()
    }

    fun changeTorchLightState(switchOn: Boolean) {
        // If this runs before launchBarcodeScan, reading the lateinit property throws, and the
        // catch turns that into the same toast as a torch failure.
        try {
            scannerFragment.isTorchOn = switchOn
        } catch (e: Exception) {
            Toast.makeText(context, R.string.unable_to_turn_flash, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        stopDetector()
        super.onDestroyView()
    }

    fun startDetector() {
        if (this::scannerFragment.isInitialized) {
            scannerFragment.startScanning()
        }
    }

    fun stopDetector() {
        if (this::scannerFragment.isInitialized) {
            scannerFragment.stopScanning()
        }
    }

    fun launchBarcodeScan() {
        initializeDetector()
    }
}
