/*
 * Holds the server's capture settings for one ID side as nested Parcelable data classes, so a
 * whole page config can be passed between Android components as one object. A side carries
 * optional auto-capture rule sets, a manual-capture switch with its delay, and an overlay that
 * pairs a remote image with a bundled fallback icon. Every field defaults to null, so a key the
 * server omits leaves that part unset.
 */
package com.jalrador.sdk2.inquiry.network.dto.government_id

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

/** The server's capture settings for one side of an ID. */
@Parcelize
data class CapturePageConfig(
    val side: String? = null,
    val autoCaptureConfig: AutoCaptureConfig? = null,
    val manualCaptureConfig: ManualCaptureConfig? = null,
    val overlay: Overlay? = null,
) : Parcelable {
    @Parcelize
    data class AutoCaptureConfig(val ruleSets: List<RuleSet>? = null) : Parcelable

    @Parcelize
    data class RuleSet(val rules: List<Rule>? = null) : Parcelable

    @Parcelize
    data class Rule(val type: RuleType? = null, val isRequired: Boolean? = null) : Parcelable

    enum class RuleType { ID_FRONT, ID_FRONT_OR_BACK, BARCODE_PDF417, PASSPORT_MRZ, TEXT_EXTRACTION }

    @Parcelize
    data class ManualCaptureConfig(val isEnabled: Boolean? = null, val delayMs: Long? = null) : Parcelable

    /**
     * Either image may be null; the fallback is a bundled icon, not a URL.
     */
    @Parcelize
    data class Overlay(
        val overlay: UiComponentConfig.RemoteImage? = null,
        val overlayFallback: OverlayLocalIcon? = null,
    ) : Parcelable

    enum class OverlayLocalIcon { BARCODE, PASSPORT, ID_FRONT, ID_BACK, CORNERS_ONLY, EMPTY }
}
