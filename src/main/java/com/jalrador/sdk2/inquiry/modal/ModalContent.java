package com.jalrador.sdk2.inquiry.modal;

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle;

/**
 * Texts, style and dismissibility shown by a modal.
 */
public interface ModalContent {
    String getButtonText();

    String getDescription2();

    StepStyle getStyle();

    String getMessage();

    String getTitle();

    boolean isDismissible();
}
