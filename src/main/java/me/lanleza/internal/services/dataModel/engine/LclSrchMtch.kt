/*
 * Holds one flat record of nullable settings that kotlinx.serialization maps to an object: numeric
 * thresholds, on/off flags, method names as plain strings and lists of interpolation values.
 * Nothing here checks ranges or list lengths, so callers must handle nulls themselves.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only the last four properties default to null, so all others must be passed when built in code;
 * Keep stops shrinking from removing the class.
 */
@Keep
@Serializable
data class LclSrchMtch(
    val nParticles: Double?,
    val enhanceSeeds: Boolean?,
    val nParticlesPerSeed: Double?,
    val likelihoodPdf: String?,
    val mgridAssociationRadiusMethod: String?,
    val newPrtclWeight: Double?,
    val progressBarFinalValue: Double?,
    val progressBarWpX: Double?,
    val progressBarWpY: Double?,
    val trackingLockStdTh: Double?,
    val preTrackingStdTh: Double?,
    val userStableStdForInterp: List<Double>?,
    val userAccuracyInterpVals: List<Double>?,
    val accuracyInterpVals: List<Double>?,
    val stableStdInterp: List<Double>?,
    val nMinSeeds: Double?,
    val nMaxSeeds: Double?,
    val seedsStdLowTh: Double?,
    val seedsStdHighTh: Double?,
    val osLctnFuse: Boolean?,
    val osLctnFuseFactor: Double?,
    val osLctnFuseAddStd: Double?,
    val osLctnFuseOnlyOnMap: Boolean?,
    val addOsLctnPrticles: Boolean? = null,
    val interpolateOsUpdate: Boolean? = null,
    val interpolateAddedSeeds: Boolean? = null,
    val interpolateAddedDistance: Boolean? = null,
)
