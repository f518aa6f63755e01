/*
 * Returns one of two values, chosen by the int kind fixed at construction. Kind 0 yields the
 * launcher held in a PhaseWrapper's value. Any other kind yields the ExternalInquiryController in
 * the a field of an i object.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.activity.result.ActivityResultLauncher;

import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController;

public final class LauncherOrControllerFactory implements dagger.internal.e {
    public final int kind;
    public final Object dependency;

    public LauncherOrControllerFactory(Object obj, int i) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        // The dependency's type must match the kind. Example: kind 0 with a PhaseWrapper returns
        // its value, but kind 1 with that same PhaseWrapper throws ClassCastException.
        switch (this.kind) {
            case 0:
                ActivityResultLauncher scanPassportMrzLauncher = (ActivityResultLauncher) ((PhaseWrapper) this.dependency).value;
                NullCheck.checkNotNull(scanPassportMrzLauncher);
                return scanPassportMrzLauncher;
            default:
                ExternalInquiryController controller = (ExternalInquiryController) ((androidx.webkit.internal.i) this.dependency).a;
                NullCheck.checkNotNull(controller);
                return controller;
        }
    }
}
