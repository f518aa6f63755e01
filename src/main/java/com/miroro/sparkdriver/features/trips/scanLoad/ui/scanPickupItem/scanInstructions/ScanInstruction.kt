/*
 * Holds the title and description of one scan instruction, parcelable so lists can travel in
 * fragment arguments.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanInstruction(val title: String, val description: String) : Parcelable
