package com.jalrador.sdk2.inquiry.shared.ui

/** How a step's screen comes in: sliding in going forward, sliding out going back. */
enum class ModalTransitionDirection { SLIDE_IN, SLIDE_OUT }
