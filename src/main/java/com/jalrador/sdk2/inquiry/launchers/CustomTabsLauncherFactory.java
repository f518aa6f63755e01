/*
 * Supplies an ActivityResultLauncher read from the a field of the a_2 object given at
 * construction.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultLauncher;

import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;

public final class CustomTabsLauncherFactory implements dagger.internal.e {
    public final androidx.browser.customtabs.a_2 provider;

    public CustomTabsLauncherFactory(androidx.browser.customtabs.a_2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast does not check the launcher's input type; the value goes through
        // NullCheck.checkNotNull before it is returned.
        ActivityResultLauncher launcher = (ActivityResultLauncher) this.provider.a;
        NullCheck.checkNotNull(launcher);
        return launcher;
    }
}
