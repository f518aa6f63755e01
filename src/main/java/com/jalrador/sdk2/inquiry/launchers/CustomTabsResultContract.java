/*
 * Turns a CustomTabsRequest into a launch intent and reports back only the activity's result code.
 */
package com.jalrador.sdk2.inquiry.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

public final class CustomTabsResultContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object request) {
        CustomTabsRequest input = (CustomTabsRequest) request;
        // Uses the Intent object held inside the CustomTabsIntent, so setData changes that shared
        // object; a second request built on the same CustomTabsIntent overwrites the earlier URL.
        Intent intent = input.customTabsIntent.intent;
        intent.setData(Uri.parse(input.url));
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The returned Intent is ignored; the result code is boxed as an Integer for the callback.
        return Integer.valueOf(resultCode);
    }
}
