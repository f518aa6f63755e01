/*
 * Serializable set of boolean flags for a task's handling rules and eligibilities, such as
 * alcohol, signature or contactless delivery.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON key signReqd into signatureRequired, while every other field uses its own
 * property name as its key.
 */
data class TaskAttributes(
    val hasAlcohol:Boolean,
    val hasPharmacy:Boolean,
    val ageRestriction:Boolean,
    val hasPerishable:Boolean,
    val hasBillableBulky:Boolean,
    @SerializedName("signReqd")val signatureRequired: Boolean,
    val unattendedEligibility: Boolean,
    val isContactless:Boolean,
    val orderlineDisplay:Boolean,
    val photoPodRequired:Boolean,
    val isReturnable:Boolean,
    val shuffleEligible:Boolean,
    val isShopper:Boolean,
    val captureAssociateInfoOnReturn:Boolean,
    val itemSelectionInReturnsEnabled:Boolean,
    val barcodeValidation: Boolean,
    val isEligibleForChat: Boolean
) : Serializable
