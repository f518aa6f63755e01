/*
 * Wraps the review model's second callback as a no-argument function.
 */
package com.jalrador.sdk2.inquiry.governmentid

class RunSecondCallback(
    private val rendering: ButtonState.ReviewModel,
) : () -> Unit {
    override fun invoke() { rendering.secondCallback() }
}
