/*
 * A signature pad that can be hidden and disabled by its config's rules. Because signature is a
 * constructor property, it takes part in equals and copy and is written to the parcel with the
 * config. associatedViews is not written and starts empty.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.graphics.Bitmap
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A signature pad; [signature] is what was signed so far, null before the first stroke. */
@Parcelize
internal data class ESignatureComponent(
    override val config: UiComponentConfig.ESignature,
    val signature: Bitmap?,
) : UiComponent, Hideable, Disableable {
    @IgnoredOnParcel
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
}
