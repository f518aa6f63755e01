package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/** The number a number input's view is bound to; null while the input is empty. */
class NumberController(var numberValue: Number?)
