/*
 * Gathers device, app and usage detections for a session into a DetectionBundle, and separately
 * loads plugin implementations listed as resources. The constructor chosen sets the mode: the
 * Context constructor serves create, while the plugin constructors put a defaults object and an
 * initializer into the same two fields that loadPlugin reads. create casts applicationContext to
 * Context and overwrites storedValue with the bundle, whereas loadPlugin casts storedValue back to
 * the initializer outside its try block. So create needs a Context-built instance, and loadPlugin
 * must not follow create on the same instance.
 */
package com.evreren.mobile_sdk.detections

import android.content.Context

import androidx.work.impl.y

import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.detections.app.AppDetection
import com.evreren.mobile_sdk.detections.device.DeviceDetectionContext
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.detections.usage.UsageCounters
import com.evreren.mobile_sdk.detections.usage.UsageStartTime
import com.evreren.mobile_sdk.local_data.StorageKey
import com.evreren.mobile_sdk.session.Session

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashSet

import org.mockito.plugins.h

/**
 * This class prepares the business logic model for service usage.
 */
public class DetectionContextFactory {
    constructor(
        context: Context
    ) {
        applicationContext = context
    }

    constructor(defaultPlugins: org.mockito.internal.configuration.plugins.a_2, initializer: y) {
        // The defaults object sits in the field that create would cast to Context.
        applicationContext = defaultPlugins
        storedValue = initializer
    }

    constructor(pluginSwitch: h) : this(
        org.mockito.internal.configuration.plugins.a_2(),
        y(pluginSwitch, Collections.emptySet<String>())
    )

    /**
     * Aliases are copied into a HashSet, so repeated names collapse.
     */
    constructor(pluginSwitch: h, vararg aliases: String) : this(
        org.mockito.internal.configuration.plugins.a_2(),
        y(pluginSwitch, HashSet(Arrays.asList(*aliases)))
    )

    private val applicationContext: Any

    // Last built detection bundle, or the plugin initializer
    private var storedValue: Any? = null

    public fun create(session: Session, device: DeviceInfo): DetectionBundle {
        // The local device below shadows the device parameter once detection has been collected.
        val deviceDetectionContext = DeviceDetectionContext(session, device)
        // Throws ClassCastException on an instance built by a plugin constructor.
        val context = applicationContext as Context
        val device = deviceDetectionContext.collectDetection(context)
        val app = context.getAppDetection()
        val usage = context.getUsageCounters(session)
        Date()
        val detectionBundle = DetectionBundle(device, app, usage)
        // Replaces whatever storedValue held, including a plugin initializer.
        storedValue = detectionBundle
        return detectionBundle
    }

    private fun Context.getAppDetection(): AppDetection = AppDetection(
        packageName = this.applicationContext.packageName,
        appName = getLabelOrName(),
        appVersion = getVersionName(),
        sdkVersion = EvreRen.sdkVersion(),
        isInstantApp = InstantApps.getPackageManagerCompat(this).isInstantApp
    )

    private fun Context.getLabelOrName() : String {
        val applicationInfo = applicationInfo
        val labelRes = applicationInfo.labelRes

        // A labelRes of 0 means no string resource, so the literal label is used instead.
        return if (labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            getString(labelRes)
        }
    }

    private fun Context.getVersionName() : String? {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // versionName may be null, which the nullable return passes on.
        return packageInfo.versionName
    }

    // Reads the previous resume count and stores it incremented
    private fun Context.getUsageCounters(session: Session): UsageCounters {
        // First call finds nothing and reads 0, then stores 1; the next call reads 1 and stores 2.
        val resumeCounter = androidx.camera.core.impl.utils.c.d.getInt(StorageKey.RESUME_COUNTER, session.appId) ?: 0
        androidx.camera.core.impl.utils.c.d.putInt(resumeCounter + 1, StorageKey.RESUME_COUNTER, session.appId)
        // toInt keeps only the low 32 bits, so elapsed times beyond about 24.8 days of
        // milliseconds wrap.
        return UsageCounters(resumeCounter, (Date().time - UsageStartTime.startTime).toInt())
    }

    // Loads the plugin declared under mockito-extensions, else the default one, else a proxy carrying the failure
    public fun loadPlugin(pluginType: Class<*>): Any? {
        // On a Context-built instance this is null, and the !! below throws inside the try, giving
        // a proxy.
        val initializer = storedValue as y?
        var plugin: Any?
        try {
            val pluginSwitch = initializer!!.a as h
            var classLoader = Thread.currentThread().contextClassLoader
            // A thread without a context class loader falls back to the system loader.
            if (classLoader == null) {
                classLoader = ClassLoader.getSystemClassLoader()
            }
            val resources = try {
                classLoader.getResources("mockito-extensions/" + pluginType.name)
            } catch (e: IOException) {
                throw IllegalStateException("Failed to load $pluginType", e)
            }
            try {
                val pluginFinder = com.bumptech.glide.provider.b(pluginSwitch)
                val urls = ArrayList<java.net.URL>()
                while (resources.hasMoreElements()) {
                    urls.add(resources.nextElement())
                }
                // A null name means no resource declared an implementation, leaving the default.
                val pluginClassName = pluginFinder.a(urls)
                plugin = null
                if (pluginClassName != null) {
                    // A name in the alias set is mapped to a class name first; the class needs a
                    // no-argument constructor and must match pluginType, or the cast fails and is
                    // wrapped below.
                    plugin = pluginType.cast(
                        classLoader.loadClass(
                            if ((initializer.b as Set<*>).contains(pluginClassName))
                                org.mockito.internal.configuration.plugins.a_2.a[pluginClassName] as String
                            else pluginClassName
                        ).getDeclaredConstructor().newInstance()
                    )
                }
            } catch (e: Exception) {
                throw IllegalStateException("Failed to load $pluginType implementation declared in $resources", e)
            }
            if (plugin == null) {
                plugin = org.mockito.internal.configuration.plugins.a_2.a(pluginType)
            }
        } catch (e: Throwable) {
            // Every failure, including the wrapped exceptions above, becomes a proxy whose handler
            // gets the type and cause; Proxy.newProxyInstance accepts only interfaces, so a class
            // type throws IllegalArgumentException here.
            plugin = Proxy.newProxyInstance(
                pluginType.classLoader,
                arrayOf(pluginType),
                org.mockito.internal.configuration.plugins.c(pluginType, e)
            )
        }
        return plugin
    }

}
