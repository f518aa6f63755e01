package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/** A value a component's view is bound to, shared by the copies of one component. */
class ValueHolder<T>(var value: T)
