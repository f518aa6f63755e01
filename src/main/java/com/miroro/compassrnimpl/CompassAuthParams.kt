/*
 * Holds process-wide mutable cached auth credentials and the production-environment flag.
 */
package com.miroro.compassrnimpl

object CompassAuthParams {
    internal var isProd = false
    internal var cacheClientSec: String = ""
    internal var cacheConsumerId: String = ""
    internal var cacheAccountId: String = ""
}
