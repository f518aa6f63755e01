package com.miroro.sparkdriver.start

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.maps.MapsInitializer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.lanletra.anivia.EventTracker
import com.lanletra.ern.container.b
import com.miroro.voice.cache.ChatDatabase
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.voice.cache.pref.ConverseSharedPreference
import java.util.concurrent.ExecutorService
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedMessageQueue
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber

/**
 * Tests only: a device starts the app in a new process, while Robolectric creates the Application
 * again for each test in one JVM. Before each start this clears the process-wide state that the
 * Application's onCreate may set only once per process: WorkManager's instance and Timber's trees;
 * the voice SDK's chat database and encrypted preferences, which it opens once per process; ML Kit's
 * context, set up once per process; and the React Native mini-app container, which starts once per
 * process. The maps library, set up once per process when a map first shows, starts unset again (a
 * test may have handed its factories a mock). The threads of the previous
 * Application's WorkManager and analytics tracker end, as the old process's would: left running, they
 * pile up over the suite and go on working on the previous test's data. What they posted to the main
 * looper after the last test is dropped too: a new process's queue starts empty. So are the receivers that
 * the previous test's activities left registered with LocalBroadcastManager, a per-process instance.
 * androidx.startup's AppInitializer and the positioning SDK's record of the modules it registered
 * start empty too, so the content providers that the host creates run the start-up initializers again.
 */
class NewProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.getInstance()?.configuration?.run { listOf(executor, taskExecutor) }
            ?.forEach { (it as? ExecutorService)?.shutdownNow() }
        runCatching { SparkDriverApplication.instance.component }.getOrNull()?.let { component ->
            val tracker = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(component, "provideAniviaTrackerProvider"), "instance")
            (tracker as? EventTracker)?.run { executor.shutdownNow(); uploader.executor.shutdownNow() }
        }
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        Timber.uprootAll()
        ReflectionHelpers.setStaticField(ChatDatabase::class.java, "INSTANCE", null)
        ReflectionHelpers.setStaticField(ConverseSharedPreference::class.java, "instance", null)
        b.a = false
        b.c = null
        b.f.clear()
        ReflectionHelpers.setStaticField(MapsInitializer::class.java, "zzb", false)
        ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null)
        ReflectionHelpers.setStaticField(MlKitContext::class.java, "zzb", null)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.getStaticField<MutableSet<*>>(Class.forName("me.lanleza.ipssdk.base.di.DiKt"), "moduleInitializers").clear()
        Looper.getMainLooper()?.let { Shadow.extract<ShadowPausedMessageQueue>(it.queue).reset() }
    }
}
