package com.miroro.voice.analytics

import java.util.concurrent.Executor

/**
 * Runs each command on the caller's thread before execute returns.
 */
internal class SynchronousExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
