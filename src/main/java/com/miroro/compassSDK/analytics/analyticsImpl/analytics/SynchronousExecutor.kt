/*
 * Executor that runs each task immediately on the calling thread.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import java.util.concurrent.Executor

internal class SynchronousExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
