package com.jalrador.sdk2.inquiry

/** Marks the API of inquiries shown inside the host's own screen, which may still change. */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalInlineApi
