package com.miroro.sparkdriver.testutils.utils

import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * The utility rule that sets the main thread dispatcher to a mainThreadSurrogate dispatcher,
 * by default one backed by a single thread executor, and closes it when the test finishes.
 */
public class MainCoroutineScopeRule(
    private val mainThreadSurrogate: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
) : TestWatcher() {

    override fun finished(description: Description) {
        super.finished(description)
        // Reset main dispatcher to the original Main dispatcher
        Dispatchers.resetMain()
        // Closed only after resetMain, so Main no longer points at this executor. A dispatcher
        // passed in is closed too, so it cannot be reused by another rule.
        mainThreadSurrogate.close()
    }

    override fun starting(description: Description) {
        super.starting(description)
        // Replace main dispatcher with mainThreadSurrogate for the test
        Dispatchers.setMain(mainThreadSurrogate)
    }
}
