package me.lanleza.ipssdk.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background threads for SDK work that must leave the caller's (main) thread. */
object SdkExecutors {
    private val background: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun runInBackground(task: Runnable) {
        background.execute(task)
    }
}
