package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.testutils.utils.DefaultPluginTestSetup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.mockito.Mockito
import org.mockito.stubbing.OngoingStubbing

abstract class TestWithSchedulers : DefaultPluginTestSetup() {

    lateinit var schedulers: Schedulers

    /**
     * Stubs the given call leniently, so unused stubbings do not fail the test.
     */
    private fun <T> lenientWhen(methodCall: T): OngoingStubbing<T> = Mockito.lenient().`when`(methodCall)

    /**
     * Lenient, so tests that never touch main still pass. schedulers must hold a mock before this
     * runs.
     */
    override fun before() {
        lenientWhen(schedulers.main).thenReturn(com.miroro.sparkdriver.util.Schedulers.trampoline())
    }

    /**
     * Clears all rx java schedulers and uses the passed [TestScheduler] as the
     * computation scheduler call.
     */
    fun testTimer(testBlock: (scheduler: TestScheduler) -> Unit) {
        // Reset drops handlers left by earlier tests. Afterwards every computation lookup returns
        // this TestScheduler, whose time moves only when the test advances it.
        RxJavaPlugins.reset()
        val testScheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { testScheduler }
        testBlock(testScheduler)
    }
}
