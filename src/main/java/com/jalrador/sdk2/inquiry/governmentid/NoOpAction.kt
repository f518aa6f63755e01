/*
 * A shared no-argument callback object; invoking it does nothing.
 */
package com.jalrador.sdk2.inquiry.governmentid

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
