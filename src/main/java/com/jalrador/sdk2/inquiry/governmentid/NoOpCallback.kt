/*
 * A stateless no-argument callback singleton; invoking it has no effect.
 */
package com.jalrador.sdk2.inquiry.governmentid

object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
