/*
 * Turns a selfie capture into collected data only when its file still exists on disk, and returns
 * null otherwise. The capture method is mapped to Auto or Manual, and any other result aborts with
 * an exception.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.selfie.SelfieCapture;
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedSelfieFile;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

public final class SelfieDataMapper {

    public static final CollectedSelfieFile toCollectedData(SelfieCapture data) {
        CollectedSelfieFile collectedFile;

        // Checked when this method is called, so a file deleted after capture yields null rather
        // than a record pointing at a missing file.
        if ((new File(data.getFilePath())).exists()) {
            CollectedSelfieFile.CaptureMode captureMode;
            // A result of 0 selects Auto and 1 selects Manual; any other value throws
            // NoWhenBranchMatchedException.
            switch (androidx.datastore.preferences.protobuf.t.b(data.getCaptureMethod())) {
                case 0:
                    captureMode = CollectedSelfieFile.CaptureMode.Auto;
                    break;
                case 1:
                    captureMode = CollectedSelfieFile.CaptureMode.Manual;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            collectedFile = new CollectedSelfieFile(captureMode, new File(data.getFilePath()));
        } else {
            collectedFile = null;
        }

        return collectedFile;
    }
}
