/*
 * Connects the ML Kit barcode client to the shared Scanner base, limited to the five formats
 * BarcodeAnalyzer maps to result types. Each frame goes through Wrapper.process, which returns a
 * Task of barcodes; the success and error callbacks are passed on to the base Scanner.
 */
package com.miroro.sparkdriver.scanner

import android.graphics.Matrix
import android.util.Size
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.miroro.sparkdriver.documentReader.utils.ImageProxyUtil

class BarcodeScanner(
    onSuccess: (List<Barcode>) -> Unit,
    onError: (Exception) -> Unit,
    imageProxyUtil: ImageProxyUtil = ImageProxyUtil(),
    override val scanner: Wrapper = Wrapper()
) : Scanner<List<Barcode>, BarcodeScanner.Wrapper>(onSuccess, onError, imageProxyUtil) {

    /**
     * No coordinate transform is applied, and 0 and null are returned as the target coordinate
     * system and default resolution.
     */
    override fun updateTransform(matrix: Matrix?) = Unit

    override fun getTargetCoordinateSystem() = 0

    override fun getDefaultTargetResolution(): Size? = null

    /**
     * The options and the client are both constructor defaults, so either can be injected.
     */
    class Wrapper(
        private val options: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_PDF417,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODE_39
            )
            .build(),
        private val scanner: com.google.mlkit.vision.barcode.BarcodeScanner = BarcodeScanning.getClient(options)
    ) : TaskScanner<List<Barcode>> {
        override fun process(inputImage: InputImage): Task<List<Barcode>> =
            scanner.process(inputImage)
    }
}
