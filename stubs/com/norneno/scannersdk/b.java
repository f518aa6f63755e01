package com.norneno.scannersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the Rhino scanner SDK (a device SDK, not served; the scanner is a device): stops the scanner when the activity it serves is destroyed. */
public class b implements Application.ActivityLifecycleCallbacks {
    private final d scanner;

    public b(d scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == scanner.d_3) {
            d.i = false;
            d.g = false;
            scanner.e = Boolean.FALSE;
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
