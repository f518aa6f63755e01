package com.jalrador.sdk2.inquiry.shared.ui

/** A step's rendering with the direction it is shown in. */
data class ScreenWithTransition(val screen: Any, val transitionDirection: ModalTransitionDirection)
