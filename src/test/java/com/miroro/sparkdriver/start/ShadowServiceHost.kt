package com.miroro.sparkdriver.start

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Tests only: stands for the system's activity manager in running the app's own services, which
 * Robolectric only records. As on a device, a bind with BIND_AUTO_CREATE creates the service,
 * onBind gives its binder once per intent, and onServiceConnected gets the service's ComponentName
 * and that binder on the main thread; a start (startService, startForegroundService) creates the
 * service if needed and calls onStartCommand; the service is destroyed once it is neither started
 * nor bound. Intents that name no service of the app go to Robolectric's own handling, and every
 * start and stop is still recorded there for tests to read.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class ShadowServiceHost : ShadowContextImpl() {

    private class Running(val service: Service) {
        var started = false
        var lastStartId = 0
        val connections = LinkedHashMap<ServiceConnection, Intent.FilterComparison>()
        val binders = HashMap<Intent.FilterComparison, IBinder?>()
    }

    private fun appService(intent: Intent): ComponentName? {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return null
        return if (info.packageName == app.packageName) ComponentName(info.packageName, info.name) else null
    }

    private fun create(component: ComponentName, intent: Intent): Running {
        val type = Class.forName(component.className).asSubclass(Service::class.java)
        return Running(Robolectric.buildService(type, Intent(intent).setComponent(component)).create().get())
            .also { running[component] = it }
    }

    private fun destroyIfIdle(component: ComponentName, service: Running) {
        if (!service.started && service.connections.isEmpty()) {
            running.remove(component)
            service.service.onDestroy()
        }
    }

    @Implementation
    override fun startService(intent: Intent): ComponentName? {
        val recorded = super.startService(intent)
        val component = appService(intent) ?: return recorded
        val service = running[component] ?: create(component, intent)
        service.started = true
        val startId = ++service.lastStartId
        mainThread.post { service.service.onStartCommand(intent, 0, startId) }
        return component
    }

    @Implementation
    override fun stopService(intent: Intent): Boolean {
        super.stopService(intent)
        val component = appService(intent) ?: return false
        val service = running[component] ?: return false
        service.started = false
        destroyIfIdle(component, service)
        return true
    }

    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val component = appService(intent) ?: return super.bindService(intent, connection, flags)
        val service = running[component]
            ?: if (flags and Context.BIND_AUTO_CREATE != 0) create(component, intent) else return true
        val key = Intent.FilterComparison(Intent(intent))
        service.connections[connection] = key
        val binder = service.binders.getOrPut(key) { service.service.onBind(intent) }
        mainThread.post {
            if (service.connections.containsKey(connection) && binder != null) {
                connection.onServiceConnected(component, binder)
            }
        }
        return true
    }

    @Implementation
    override fun unbindService(connection: ServiceConnection) {
        val (component, service) = running.entries.firstOrNull { connection in it.value.connections }
            ?.let { it.key to it.value } ?: return super.unbindService(connection)
        val key = service.connections.remove(connection)
        if (key != null && key !in service.connections.values) {
            service.binders.remove(key)
            service.service.onUnbind(key.intent)
        }
        destroyIfIdle(component, service)
    }

    companion object {
        private val running = HashMap<ComponentName, Running>()
        private val mainThread: Handler get() = Handler(Looper.getMainLooper())

        /** A new device: no service runs (DeviceHostPlugin calls this before each test). */
        fun reset() = running.clear()
    }
}
