package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

/** No-op callback. */
internal val NoOpAction = { }
