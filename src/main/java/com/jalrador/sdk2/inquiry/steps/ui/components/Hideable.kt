package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

/**
 * The rule may be null, as ButtonComponent returns when attributes are absent. associatedViews are
 * the views shown and hidden together with the component (such as the spacer after it).
 */
interface Hideable {
    val hidden: JsonLogicBoolean?

    val associatedViews: MutableList<View>
}
