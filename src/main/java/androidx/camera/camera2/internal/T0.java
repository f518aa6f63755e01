/*
 * Runnable that holds an integer tag b and a target c. On run it casts c to the type that tag
 * expects and performs one action on it, so a target of the wrong type throws ClassCastException.
 * Tags 0 through 4 have their own branches, and every other value takes the default branch.
 */
package androidx.camera.camera2.internal;

import android.view.View;

import com.journeyapps.barcodescanner.camera.a_2$b;
import com.evreren.mobile_sdk.session.PXSessionsManager;
import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView;

import kotlin.collections.CollectionsKt;

public final class T0
implements Runnable {
    public final int b;
    public final Object c;

    public T0(Object object, int n) {
        this.b = n;
        this.c = object;
    }

    // Runs the task selected by b against the target c.
    @Override
    public final void run() {
        Object object = this.c;
        switch (this.b) {
            // Every tag outside 0..4 lands here. The value 4 is View.INVISIBLE, so the view is
            // hidden but keeps its layout space.
            default: {
                int n = SelfieOverlayView.n;
                ((View)object).setVisibility(4);
                return;
            }
            case 4: {
                // Nothing happens unless the h target's a field is set.
                if (((com.evreren.mobile_sdk.session.h)object).a != null) {
                    PXSessionsManager.e_3.a();
                }
                return;
            }
            case 3: {
                com.evreren.mobile_sdk.doctor_app.model.a_2[] actions = new com.evreren.mobile_sdk.doctor_app.model.a_2[]{new com.evreren.mobile_sdk.doctor_app.model.a_2(new com.evreren.mobile_sdk.doctor_app.state.a_2()), new com.evreren.mobile_sdk.doctor_app.model.a_2(com.evreren.mobile_sdk.doctor_app.g.SHOW_DOCTOR)};
                ((com.evreren.mobile_sdk.doctor_app.d)object).d(CollectionsKt.arrayListOf(actions));
                return;
            }
            case 2: {
                com.journeyapps.barcodescanner.camera.a_2 outer = ((a_2$b)object).this$0;
                // The outer object's b flag is cleared before a() runs, so a() already sees it as
                // false.
                outer.b = false;
                outer.a();
                return;
            }
            case 1: {
                ((androidx.camera.core.imagecapture.K)object).c();
                return;
            }
            // Tag 0 has no body here and falls out of the switch to the V0 call below.
            case 0: 
        }
        ((V0)object).a.d();
    }
}
