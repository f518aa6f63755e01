package com.jalrador.sdk2.inquiry.network.dto.government_id

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An ID type the step enables: its class key, the sides it needs and how each side is captured. */
@Parcelize
data class Id(
    val `class`: String,
    val requiresSides: List<String>,
    val capturePageConfigs: List<CapturePageConfig>? = null,
    val isDynamicGovId: Boolean = false,
    val icon: IdIcon? = null,
) : Parcelable {
    @Parcelize
    data class IdIcon(val iconFallback: IdLocalIcon? = null) : Parcelable

    enum class IdLocalIcon { WORLD, CARD, FLAG, HOUSE }
}
