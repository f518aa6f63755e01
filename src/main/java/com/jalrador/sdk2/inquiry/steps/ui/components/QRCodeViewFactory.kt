package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits

/**
 * A QR code of the component's value (drawn by the barcode library), placed by its margin and
 * justification once laid out. No value leaves the image empty.
 */
internal fun createQRCodeView(component: QRCodeComponent, viewContext: ComponentViewContext): View {
    val imageView = ImageView(viewContext.context)
    val size = StyleUnits.dpToPx(QR_CODE_SIZE_DP).toInt()
    component.config.attributes?.value?.takeIf { it.isNotEmpty() }?.let {
        imageView.setImageBitmap(BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, size, size))
    }
    viewContext.afterLayout(ImageLayoutUpdater(component, imageView))
    return imageView
}

private const val QR_CODE_SIZE_DP = 200.0
