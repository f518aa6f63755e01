package com.miroro.sparkdriver.start

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber

/**
 * Tests only: a device starts the app in a new process, while Robolectric creates the Application
 * again for each test in one JVM. Before each start this clears the process-wide state that the
 * Application's onCreate may set only once per process: WorkManager's instance and Timber's trees.
 */
class NewProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        Timber.uprootAll()
    }
}
