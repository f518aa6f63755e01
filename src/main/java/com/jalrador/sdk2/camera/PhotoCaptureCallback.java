package com.jalrador.sdk2.camera;

import androidx.camera.core.ImageCaptureException;

import java.io.File;

/**
 * Resumes the waiting coroutine. a() resumes with the target file, and b() resumes with the
 * capture exception as a failure.
 */
public final class PhotoCaptureCallback implements androidx.camera.core.P.f {
    public final kotlin.coroutines.d<kotlin.i<? extends File>> continuation;
    public final File file;

    public PhotoCaptureCallback(kotlin.coroutines.h continuation, File file) {
        this.continuation = continuation;
        this.file = file;
    }

    @Override
    public void a() {
        this.continuation.resumeWith(new kotlin.i<>(this.file));
    }

    @Override
    public void b(ImageCaptureException imageCaptureException) {
        this.continuation.resumeWith(new kotlin.i<>(new kotlin.i.a_2(imageCaptureException)));
    }
}
