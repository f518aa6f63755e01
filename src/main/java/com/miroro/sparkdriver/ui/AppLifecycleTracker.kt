package com.miroro.sparkdriver.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.miroro.sparkdriver.features.version.ConfigVersionInteractor
import com.miroro.sparkdriver.sharedprefs.AppStatusInteractor
import javax.inject.Inject

/**
 * Follows whether any activity of the app is started: when the first one starts the app is in the
 * foreground and its version is checked; when the last one stops it is in the background.
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var interactor: ConfigVersionInteractor

    @Inject
    lateinit var appStatusInteractor: AppStatusInteractor

    private var startedActivities = 0

    init {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            appStatusInteractor.onForeground()
            interactor.analyzeCurrentConfigVersion()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            appStatusInteractor.onBackground()
            interactor.clear()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
