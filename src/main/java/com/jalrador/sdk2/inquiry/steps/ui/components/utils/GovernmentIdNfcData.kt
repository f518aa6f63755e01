/*
 * Parcelable holder of three Uris, made transferable between Android components by the
 * Parcelize-generated code.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GovernmentIdNfcData(
    val dg1Uri: Uri,
    val dg2Uri: Uri,
    val dg3Uri: Uri,
) : Parcelable {
    override fun toString(): String =
        "GovernmentIdNfcData(dg1Uri=" + dg1Uri + "" + dg2Uri + "" + dg3Uri + ")"
}
