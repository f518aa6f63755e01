/*
 * Wraps a contract and callback in a launcher that can be built before any ActivityResultCaller
 * exists. register later hands both to the caller, and launch and unregister forward to the
 * launcher the caller returns. Calls must run in the order construct, register, launch; before
 * register, unregister does nothing.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class ActivityLauncher<I, O> extends ActivityResultLauncher<I> {
    public final ActivityResultContract<I, O> contract;
    public final ActivityResultCallback<O> callback;
    /**
     * Null until register runs; each later register call overwrites it with the caller's newest
     * launcher.
     */
    public ActivityResultLauncher<I> delegateLauncher;

    public ActivityLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final ActivityResultContract<I, ?> getContract() {
        // Returns the stored contract even before register has run.
        return this.contract;
    }

    // Launches are ignored until register has been called.
    @Override
    public final void launch(I input, ActivityOptionsCompat options) {
        ActivityResultLauncher<I> launcher = this.delegateLauncher;
        if (launcher != null) {
            launcher.launch(input, options);
        }
    }

    @Override
    public final void unregister() {
        ActivityResultLauncher<I> launcher = this.delegateLauncher;
        if (launcher != null) {
            launcher.unregister();
        }
    }

    public final void register(ActivityResultCaller caller) {
        // Registers the same contract and callback pair with the given caller; the result becomes
        // the target of launch and unregister.
        this.delegateLauncher = caller.registerForActivityResult(this.contract, this.callback);
    }
}
