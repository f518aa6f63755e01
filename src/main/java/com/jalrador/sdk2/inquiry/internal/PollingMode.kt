package com.jalrador.sdk2.inquiry.internal

/** How the inquiry asks the server for its next step: one call that waits for the answer. */
enum class PollingMode { Blocking }
