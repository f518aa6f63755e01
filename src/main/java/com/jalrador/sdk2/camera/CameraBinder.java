/*
 * Binds camera use cases to a PreviewView once the view is on screen. run checks that the view is
 * attached, hides the host activity's action bar and reads the display rotation. It then asks
 * ProcessCameraProvider for its instance and hands every piece to a CameraBindRunnable, which the
 * main-thread executor runs once that future completes. The binding itself happens in that
 * runnable, after run has returned.
 */
package com.jalrador.sdk2.camera;

import androidx.camera.view.PreviewView;

import com.jalrador.sdk2.inquiry.shared.ContextUtilsKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public final class CameraBinder implements Runnable {
    public final androidx.camera.core.CameraSelector useCase;
    public final CameraOptions callback;
    public final boolean enabled;
    public final Function1 onReady;
    public final PreviewView previewView;
    public final androidx.camera.core.ImageAnalysis.Analyzer useCaseBuilder;

    public CameraBinder(PreviewView previewView, androidx.camera.core.ImageAnalysis.Analyzer useCaseBuilder, androidx.camera.core.CameraSelector useCase, CameraOptions callback, Function1 function1) {
        this.previewView = previewView;
        // The constructor always sets this to true, and the value is passed to the bind runnable.
        this.enabled = true;
        this.useCaseBuilder = useCaseBuilder;
        this.useCase = useCase;
        this.callback = callback;
        this.onReady = function1;
    }

    @Override
    public final void run() {
        PreviewView previewView = this.previewView;
        // A view that is not attached to a window makes run return without doing anything, so the
        // caller must post or repeat it after attachment.
        if (previewView.isAttachedToWindow()) {
            androidx.appcompat.app.AppCompatActivity actAsDetector = ContextUtilsKt.getHostActivity(previewView.getContext());
            if (actAsDetector == null) {
                // Without a host activity there is nowhere to hide the action bar, so this fails
                // fast with IllegalArgumentException.
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            androidx.appcompat.app.ActionBar supportActionBar = actAsDetector.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            // The rotation is read now, on the calling thread, and passed on, so the binding uses
            // the orientation as it was when run was called.
            int rotation = previewView.getDisplay().getRotation();
            // Each run creates a new single-thread executor and passes it to the bind runnable;
            // nothing here shuts it down.
            ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
            com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> futureObj = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(previewView.getContext());
            // The listener runs on the main executor after the provider future completes, so
            // camera binding happens on the main thread.
            futureObj.addListener(new CameraBindRunnable(futureObj, rotation, this.enabled, this.useCaseBuilder, executorServiceNewSingleThreadExecutor, previewView, this.useCase, this.callback, this.onReady), androidx.core.content.ContextCompat.getMainExecutor(previewView.getContext()));
        }
    }
}
