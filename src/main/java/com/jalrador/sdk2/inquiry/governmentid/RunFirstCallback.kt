/*
 * Wraps the review model's first callback as a no-argument function.
 */
package com.jalrador.sdk2.inquiry.governmentid

class RunFirstCallback(
    private val rendering: ButtonState.ReviewModel,
) : () -> Unit {
    override fun invoke() { rendering.firstCallback() }
}
