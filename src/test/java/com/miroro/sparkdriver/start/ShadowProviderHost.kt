package com.miroro.sparkdriver.start

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Tests only: stands for the system's start of the app's process in creating the content providers
 * that the manifest declares, which Robolectric leaves out. As on a device, they are created after
 * the Application's attachBaseContext and before its onCreate: each enabled provider of the app's
 * process, highest initOrder first, is attached with its ProviderInfo (which runs its onCreate) and
 * answers for its authorities. So androidx.startup's InitializationProvider runs the initializers the
 * manifest names (IPSCommonInitProvider) in every test and in the start command.
 */
@Implements(Instrumentation::class)
class ShadowProviderHost : ShadowInstrumentation() {

    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        val process = app.applicationInfo.processName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty()
            .filter { it.enabled && (it.processName ?: process) == process }
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                val provider = Class.forName(info.name, true, app.classLoader).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
            }
        app.onCreate()
    }
}
