/*
 * Context helpers for plural strings, map marker icons drawn from vector drawables, the installer
 * package name and a bounded date picker. The functions are independent and keep no state.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The count only selects the plural form; the overload below also fills placeholders from format.
 */
fun Context.getPlural(@PluralsRes pluralsRes: Int, count: Int) =
    resources.getQuantityString(pluralsRes, count)

fun Context.getPlural(@PluralsRes pluralsRes: Int, count: Int, vararg format: Any?) =
    resources.getQuantityString(pluralsRes, count, *format)

fun Context.bitmapDescriptorFromVector(
    @DrawableRes vectorResId: Int,
    imageSize: ImageSize? = null
): BitmapDescriptor? {

    // Returns null when the drawable cannot be loaded; each side of imageSize falls back to the
    // drawable's intrinsic size.
    return ContextCompat.getDrawable(this, vectorResId)?.run {
        val height = imageSize?.height ?: intrinsicHeight
        val width = imageSize?.width ?: intrinsicWidth
        // Bounds decide where draw paints, so they must match the bitmap size set next.
        setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
/**
 * Retrieves the installer package name, using getInstallSourceInfo() on Android 11 or higher.
 *
 * The replacement for getInstallerPackageName(); package installers should use getInstallingPackageName()
 * or getInstallSourceInfo().
 */
fun Context.getInstallerPackageName(): String {
    // Any exception becomes its message, or "system" when the message is null, and a null
    // installer name becomes "unknown", so callers get a string in every case.
    return runCatching {
        val installerPackageName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val packageManager = this.packageManager
                val packageName = this.packageName
                packageManager
                    .getInstallSourceInfo(packageName)
                    .installingPackageName
            } else {
                this.packageManager
                    .getInstallerPackageName(this.packageName)
            }
        installerPackageName ?: "unknown"
    }.getOrElse { it.message ?: "system" }
}

/**
 * A date picker opening on today, limited to [minDate]..[maxDate] (epoch millis) where given.
 */
fun getDatePickerDialog(
    context: Context,
    dateSetListener: android.app.DatePickerDialog.OnDateSetListener,
    minDate: Long? = null,
    maxDate: Long? = null
): android.app.DatePickerDialog {
    // The dialog opens on today's date in the default zone, passing Calendar's zero-based month as
    // the dialog expects.
    val today = java.util.Calendar.getInstance()
    return android.app.DatePickerDialog(
        context,
        dateSetListener,
        today.get(java.util.Calendar.YEAR),
        today.get(java.util.Calendar.MONTH),
        today.get(java.util.Calendar.DAY_OF_MONTH)
    ).apply {
        // Each limit is applied only when given, leaving the other side open.
        minDate?.let { datePicker.minDate = it }
        maxDate?.let { datePicker.maxDate = it }
    }
}
