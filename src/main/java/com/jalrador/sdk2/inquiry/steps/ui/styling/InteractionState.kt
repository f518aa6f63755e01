package com.jalrador.sdk2.inquiry.steps.ui.styling

/** The state a clickable stack is drawn in: its base look, pressed (active) or disabled. */
enum class InteractionState {
    DEFAULT, ACTIVE, INACTIVE
}
