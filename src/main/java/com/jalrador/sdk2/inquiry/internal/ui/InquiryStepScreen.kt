package com.jalrador.sdk2.inquiry.internal.ui

/** The rendering of a running step, named by its step; [dragToDismiss] lets the sheet be swiped away. */
data class InquiryStepScreen(val stepName: String, val screen: Any, val dragToDismiss: Boolean)
