/*
 * Renders a string as a PDF417 barcode bitmap using ZXing. The writer encodes the text into a bit
 * matrix with a margin hint of 1. Each cell becomes a black or white ARGB pixel, and the pixel
 * array fills a bitmap the size of the matrix. Any exception is logged and the method returns
 * null.
 */
package com.miroro.sparkdriver.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Hashtable

class BarcodeGeneratorUtil(
    private val multiFormatWriter: MultiFormatWriter,
    private val barcodeEncoder: BarcodeEncoder) {

    fun generateBarcode(barcodeInfo: String, width: Int, height: Int): Bitmap? {
        return try {
            val hints = Hashtable<com.google.zxing.EncodeHintType, Any>()
            hints[com.google.zxing.EncodeHintType.MARGIN] = 1
           val bitMatrix = multiFormatWriter.encode(barcodeInfo, BarcodeFormat.PDF_417, width, height, hints)
            val matrixWidth = bitMatrix.width
            val matrixHeight = bitMatrix.height
            // One pixel per matrix cell, row by row: set cells black, others white
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            // The bitmap is sized by the encoded matrix, not by the width and height arguments.
            val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            bitmap
        } catch(e: Exception) {
            LogMessagesUtil.printErrorLog("Exception in generating the barcode", e)
            null
        }
    }
}
