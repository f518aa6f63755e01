/*
 * Packs a one-argument static call into a Runnable. The int type picks which of four calls run()
 * makes and the class target is cast to, so the creator must pair each type with a target of the
 * matching class.
 */
package com.braze.ui.inappmessage.views;

import android.webkit.WebView;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.transport.TransportManager;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    /**
     * Nothing is checked here. A target that does not fit the type fails only when run() executes.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InAppMessageHtmlBaseView.a((WebView) this.target);
                return;
            case 1:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 2:
                TransportManager.e((TransportManager) this.target);
                return;
            // Type 3 and any other number land here. This case passes the this$0 object read from
            // target, not target itself.
            default:
                com.journeyapps.barcodescanner.e.a(((com.journeyapps.barcodescanner.e.c) this.target).this$0);
                return;
        }
    }
}
