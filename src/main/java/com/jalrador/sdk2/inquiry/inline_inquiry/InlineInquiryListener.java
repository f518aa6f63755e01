package com.jalrador.sdk2.inquiry.inline_inquiry;

import com.jalrador.sdk2.inquiry.ExperimentalInlineApi;

/**
 * Interface for listening to inline inquiry events.
 */
@ExperimentalInlineApi
public interface InlineInquiryListener {

    /**
     * Called on back navigation.
     */
    @ExperimentalInlineApi
    void onBackNavigation();

    /**
     * Called when the inquiry is cancelled.
     */
    @ExperimentalInlineApi
    void onCancel();
}
