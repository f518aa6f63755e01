package com.jalrador.sdk2.inquiry.modal

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle

/**
 * Texts, style and dismissibility shown by a modal: a [force]d one passes without asking.
 */
interface ModalContent {
    val styles: StepStyle?

    val title: String?

    val message: String?

    val resumeButtonText: String?

    val cancelButtonText: String?

    val force: Boolean
}
