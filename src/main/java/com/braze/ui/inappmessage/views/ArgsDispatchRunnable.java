/*
 * Packs a three-argument static call into a Runnable so it can run later, for instance on an
 * executor or a handler. The type chosen at construction picks the target method in run(), and the
 * three stored objects are cast there to that method's parameter types.
 */
package com.braze.ui.inappmessage.views;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ArgsDispatchRunnable implements Runnable {
    /**
     * Stored as Object, and checked only by the casts in run().
     */
    public final Object target;
    public final int type;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * No casts happen here. If an argument's class does not match the chosen type, the
     * ClassCastException shows up only when run() executes, often on another thread.
     */
    public ArgsDispatchRunnable(Object target, int type, Object firstArgument, Object secondArgument) {
        this.type = type;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InAppMessageImmersiveBaseView.a((View) this.target, (InAppMessageImmersiveBaseView) this.firstArgument, (ViewParent) this.secondArgument);
                return;
            case 1:
                Utils.e((Callable) this.target, (Executor) this.firstArgument, (TaskCompletionSource) this.secondArgument);
                return;
            // Any type other than 0 or 1 lands here. Target is then the TransportManager that is
            // itself passed as the first argument.
            default:
                TransportManager.c((TransportManager) this.target, (TraceMetric) this.firstArgument, (ApplicationProcessState) this.secondArgument);
                return;
        }
    }
}
