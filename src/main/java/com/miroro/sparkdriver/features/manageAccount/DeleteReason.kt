/*
 * Parcelable pair of a code and a description for one deletion reason.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteReason (val reasonCode:String, val reasonDescription: String):Parcelable
