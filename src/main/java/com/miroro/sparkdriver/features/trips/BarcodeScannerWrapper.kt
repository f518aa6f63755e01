/*
 * Opens BarcodeScannerActivity for a result and passes the returned barcode to the subclass
 * through onBarcodeRead.
 */
package com.miroro.sparkdriver.features.trips

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.features.trips.deliveryDetails.barcodeScanner.BarcodeScannerActivity

abstract class BarcodeScannerWrapper<VB : ViewBinding> : BaseTripFlowFragment<VB>() {

    /**
     * On an OK result, only a non-null "barcode" string extra reaches onBarcodeRead. Without it,
     * nothing is called.
     */
    private val barcodeScannerActivityResultLauncher = onActivityOkResult { result ->
        result.data?.getStringExtra("barcode")?.let {
            this.onBarcodeRead(it)
        }
    }

    private fun startBarcodeActivity() {
        barcodeScannerActivityResultLauncher.launch(Intent(context, BarcodeScannerActivity::class.java))
    }

    abstract fun onBarcodeRead(barcode: String)

    fun onClickBarcodeScanIcon() {
        startBarcodeActivity()
    }
}
