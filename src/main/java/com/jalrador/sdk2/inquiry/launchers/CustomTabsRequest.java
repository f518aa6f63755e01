/*
 * Pairs a CustomTabsIntent with the URL string that CustomTabsResultContract sets as the intent's
 * data.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsRequest {
    public final CustomTabsIntent customTabsIntent;
    public final String url;

    public CustomTabsRequest(CustomTabsIntent customTabsIntent, String url) {
        this.customTabsIntent = customTabsIntent;
        this.url = url;
    }
}
