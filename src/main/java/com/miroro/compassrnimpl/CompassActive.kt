/*
 * Suspending call that has the Compass SDK's positioning component start positioning.
 */
package com.miroro.compassrnimpl

import com.miroro.compass.api.implementations.Compass

suspend fun compassActive() {
    Compass.getPositioning().startPositioning()
}
