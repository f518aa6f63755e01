package com.jalrador.sdk2.inquiry.shared

/** A part of the inquiry that holds resources (cameras, files) until the inquiry ends. */
interface InquiryCloseable {
    fun close()
}
