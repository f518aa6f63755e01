package com.miroro.sparkdriver.start

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands in for ML Kit's barcode scanner, which Google Play services runs on a device
 * (its module isn't on the test JVM). The scanner reads the codes of the formats it is asked for
 * from each camera frame with ZXing and hands them on as ML Kit's barcodes, with their text as the
 * raw and display value; it parses no structured content (licences, contacts, ...). ML Kit's
 * context is set up by its provider, which the host creates at the start (ShadowProviderHost).
 */
@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner {
            return Scanner(options.zza())
        }

        /** ML Kit's format for each that ZXing reads. */
        private val formats = mapOf(
            BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_39 to Barcode.FORMAT_CODE_39,
            BarcodeFormat.CODE_93 to Barcode.FORMAT_CODE_93, BarcodeFormat.CODABAR to Barcode.FORMAT_CODABAR,
            BarcodeFormat.DATA_MATRIX to Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.EAN_13 to Barcode.FORMAT_EAN_13,
            BarcodeFormat.EAN_8 to Barcode.FORMAT_EAN_8, BarcodeFormat.ITF to Barcode.FORMAT_ITF,
            BarcodeFormat.QR_CODE to Barcode.FORMAT_QR_CODE, BarcodeFormat.UPC_A to Barcode.FORMAT_UPC_A,
            BarcodeFormat.UPC_E to Barcode.FORMAT_UPC_E, BarcodeFormat.PDF_417 to Barcode.FORMAT_PDF417,
            BarcodeFormat.AZTEC to Barcode.FORMAT_AZTEC,
        )
    }

    private class Scanner(private val wanted: Int) : BarcodeScanner {
        private val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to formats.filterValues { wanted == Barcode.FORMAT_ALL_FORMATS || wanted and it != 0 }.keys,
            DecodeHintType.TRY_HARDER to true,
        )

        override fun process(image: InputImage): Task<List<Barcode>> {
            val bitmap = image.bitmapInternal
            val luma = when {
                bitmap != null -> IntArray(bitmap.width * bitmap.height).let { pixels ->
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                }
                else -> {
                    // A frame's first plane (YUV) or its buffer (NV21, YV12) starts with its luma.
                    val plane = image.planes?.first()
                    val buffer = (plane?.buffer ?: image.byteBuffer!!).duplicate().apply { rewind() }
                    val stride = plane?.rowStride ?: image.width
                    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                    PlanarYUVLuminanceSource(bytes, stride, bytes.size / stride, 0, 0, image.width, image.height, false)
                }
            }
            val found = try {
                listOf(Barcode(Code(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(luma)), hints))))
            } catch (e: NotFoundException) {
                emptyList()
            }
            return Tasks.forResult(found)
        }

        override fun process(image: MlImage): Task<List<Barcode>> = Tasks.forException(UnsupportedOperationException("MlImage"))
        override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
        override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
        override fun process(image: Image, rotation: Int, matrix: Matrix) = process(InputImage.fromMediaImage(image, rotation, matrix))
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) =
            process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
        override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
        override fun close() = Unit
    }

    /** A code ZXing read, as ML Kit reports it: its text and where it stands in the frame. */
    private class Code(private val result: Result) : BarcodeSource {
        private val corners = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

        override fun getFormat() = formats.getValue(result.barcodeFormat)
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = corners.takeIf { it.isNotEmpty() }?.let { points ->
            Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
        }
        override fun getCornerPoints() = corners
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray = result.rawBytes ?: result.text.toByteArray()
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }
}
