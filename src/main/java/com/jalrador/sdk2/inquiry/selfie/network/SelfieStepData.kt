/*
 * Holds a selfie step's name and its center, left and right captures, any of which may be null;
 * @Parcelize generates its parcel code.
 */
package com.jalrador.sdk2.inquiry.selfie.network

import com.jalrador.sdk2.inquiry.selfie.SelfieCapture
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollectionStep
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfieStepData(
    val stepName: String,
    val centerCapture: SelfieCapture?,
    val leftCapture: SelfieCapture?,
    val rightCapture: SelfieCapture?,
) : DataCollectionStep
