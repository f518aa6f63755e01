package com.jalrador.sdk2.inquiry.shared.ui

/** How a screen paired in a [ValueHolder] is styled; NONE keeps it as it is. */
enum class ScreenStyle { NONE }
