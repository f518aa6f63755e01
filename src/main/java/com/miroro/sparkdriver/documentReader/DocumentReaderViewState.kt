/*
 * Parcelable screen state saying whether the camera should run, off by default.
 */
package com.miroro.sparkdriver.documentReader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentReaderViewState(
    val isCameraOn: Boolean = false,
) : Parcelable
