package com.jalrador.sdk2.inquiry.sandbox

/** A sandbox inquiry's screen with the control that flips the result it is set to reach. */
data class SandboxScreen(val screen: Any, val onStatusToggled: () -> Unit, val status: () -> SandboxManager.Status)
