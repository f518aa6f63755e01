/*
 * Read access to a step's id, title and style, each of which may be null.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle

interface StepStyleSource {
    val stepId: String?

    val stepTitle: String?

    val stepStyle: StepStyle?
}
