/*
 * Parcelable request body pairing the referrer code with updatedBy, which defaults to "App".
 */
package com.miroro.sparkdriver.features.earning.referral

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReferralCodeRequest(
    val updatedBy: String = "App",
    val referrerCode: String
): Parcelable
