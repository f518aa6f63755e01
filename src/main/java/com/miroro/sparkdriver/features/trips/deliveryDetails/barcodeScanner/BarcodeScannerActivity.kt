/*
 * Hosts a ScannerFragment in camScannerView and returns the first scanned value to the caller
 * under the "barcode" extra with RESULT_OK, then finishes. On a scan error, scanning stops, the
 * error is logged, and a snackbar action can replace the fragment with a fresh scanner. The
 * scannerFragment field is the single piece of shared state that decides whether a scanner exists.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.barcodeScanner

import android.content.Intent

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityBarcodeScannerBinding
import com.miroro.sparkdriver.scanner.ScannerFragment
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class BarcodeScannerActivity : BaseActivity<ActivityBarcodeScannerBinding>() {

    companion object {
        const val BARCODE_EXTRA = "barcode"
    }

    /**
     * Null means no scanner is attached. startBarcode creates one only while this is null, so
     * repeated calls do not stack fragments.
     */
    private var scannerFragment: ScannerFragment? = null

    override fun inflateBinding(): ActivityBarcodeScannerBinding = ActivityBarcodeScannerBinding.inflate(layoutInflater)

    override fun setupView() {
        startBarcode()
    }

    private fun startBarcode() {
        if (scannerFragment == null) {
            scannerFragment = ScannerFragment.createInstance().apply {
                onScanResult = { result ->
                    val intent = Intent().apply {
                        // Callers read the scanned value back with BARCODE_EXTRA.
                        putExtra(BARCODE_EXTRA, result.value)
                    }
                    setResult(RESULT_OK, intent)
                    stopDetector()
                    finish()
                }

                // On error the scanner stops and a snackbar offers to scan again; leaving without a
                // result gives the caller the default cancelled result.
                onScanError = { _ ->
                    showSnackBar(requireView(), R.string.unknown_error_try_again) {
                        // The old fragment must be removed and the field cleared before
                        // startBarcode runs, otherwise its null check would skip creating the new
                        // scanner.
                        scannerFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
                        scannerFragment = null
                        startBarcode()
                    }
                    logger.printErrorLog("There was an error trying to scan barcode")
                    stopDetector()
                }
            }

            // The assertion refers to the instance assigned just above in this same branch.
            supportFragmentManager.beginTransaction().add(R.id.camScannerView, scannerFragment!!).commit()
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Does nothing when no scanner is attached.
     */
    private fun stopDetector() {
        scannerFragment?.stopScanning()
    }
}
