/*
 * Decodes a serialized settings payload of numeric thresholds, flags, strings and number lists
 * into LclSrchMtchResponse, then turns it into LclSrchMtch through toLclSrchMtch. Decoding fills
 * the response object first, and the conversion is a separate one-way step with no shared state.
 * Nothing is validated or defaulted beyond null, so LclSrchMtch receives exactly what the payload
 * held.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the payload decodes to
 * null instead of failing. Only the three progress-bar fields map to snake_case keys through
 * SerialName, and the others use their property names as keys. Keep stops Android code shrinking
 * from removing or renaming the class.
 */
@Serializable
@Keep
data class LclSrchMtchResponse(
    val nParticles: Double? = null,

    val enhanceSeeds: Boolean? = null,
    val nParticlesPerSeed: Double? = null,

    val likelihoodPdf: String? = null,
    val mgridAssociationRadiusMethod: String? = null,

    val newPrtclWeight: Double? = null,

    @SerialName("progbar_final_value")
    val progressBarFinalValue: Double? = null,
    @SerialName("progbar_wp_x")
    val progressBarWpX: Double? = null,
    @SerialName("progbar_wp_y")
    val progressBarWpY: Double? = null,

    val trackingLockStdTh: Double? = null,
    val preTrackingStdTh: Double? = null,

    val userStableStdForInterp: List<Double>? = null,
    val userAccuracyInterpVals: List<Double>? = null,

    val accuracyInterpVals: List<Double>? = null,
    val stableStdInterp: List<Double>? = null,

    val nMinSeeds: Double? = null,
    val nMaxSeeds: Double? = null,

    val seedsStdLowTh: Double? = null,
    val seedsStdHighTh: Double? = null,

    val osLctnFuse: Boolean? = null,
    val osLctnFuseFactor: Double? = null,
    val osLctnFuseAddStd: Double? = null,
    val osLctnFuseOnlyOnMap: Boolean? = null,

    val addOsLctnPrticles: Boolean? = null,

    val interpolateOsUpdate: Boolean? = null,
    val interpolateAddedSeeds: Boolean? = null,
    val interpolateAddedDistance: Boolean? = null,
) {
    /**
     * Copies all 27 fields by name with no checks or conversion, so nulls pass straight through. A
     * property added to the response must also be passed here, or its value never reaches
     * LclSrchMtch.
     */
    fun toLclSrchMtch(): LclSrchMtch = LclSrchMtch(
        nParticles = nParticles,
        enhanceSeeds = enhanceSeeds,
        nParticlesPerSeed = nParticlesPerSeed,
        likelihoodPdf = likelihoodPdf,
        mgridAssociationRadiusMethod = mgridAssociationRadiusMethod,
        newPrtclWeight = newPrtclWeight,
        progressBarFinalValue = progressBarFinalValue,
        progressBarWpX = progressBarWpX,
        progressBarWpY = progressBarWpY,
        trackingLockStdTh = trackingLockStdTh,
        preTrackingStdTh = preTrackingStdTh,
        userStableStdForInterp = userStableStdForInterp,
        userAccuracyInterpVals = userAccuracyInterpVals,
        accuracyInterpVals = accuracyInterpVals,
        stableStdInterp = stableStdInterp,
        nMinSeeds = nMinSeeds,
        nMaxSeeds = nMaxSeeds,
        seedsStdLowTh = seedsStdLowTh,
        seedsStdHighTh = seedsStdHighTh,
        osLctnFuse = osLctnFuse,
        osLctnFuseFactor = osLctnFuseFactor,
        osLctnFuseAddStd = osLctnFuseAddStd,
        osLctnFuseOnlyOnMap = osLctnFuseOnlyOnMap,
        addOsLctnPrticles = addOsLctnPrticles,
        interpolateOsUpdate = interpolateOsUpdate,
        interpolateAddedSeeds = interpolateAddedSeeds,
        interpolateAddedDistance = interpolateAddedDistance,
    )
}
