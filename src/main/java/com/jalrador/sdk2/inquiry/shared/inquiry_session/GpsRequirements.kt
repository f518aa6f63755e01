package com.jalrador.sdk2.inquiry.shared.inquiry_session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the inquiry session collects the device's location; none is collected. */
@Parcelize
enum class GpsCollectionRequirement : Parcelable { NONE }

/** How precise a collected location must be. */
@Parcelize
enum class GpsPrecisionRequirement : Parcelable { PRECISE }
