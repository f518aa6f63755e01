/*
 * A component's disabled rule. The implementations shown return null when their config has no
 * attributes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

interface Disableable {
    val disabled: JsonLogicBoolean?
}
