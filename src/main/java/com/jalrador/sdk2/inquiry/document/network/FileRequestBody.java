package com.jalrador.sdk2.inquiry.document.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.v;

import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.l0;

import okhttp3.E;
import okhttp3.w;

/**
 * Streams the file as the request body and records upload progress as a whole percentage in
 * progress, which starts at 0.
 */
public final class FileRequestBody extends E {
    public final File file;
    public final w contentType;
    public final k0 progress;

    public FileRequestBody(File file, w contentType) {
        this.file = file;
        this.contentType = contentType;
        this.progress = l0.a(0);
    }

    @Override // okhttp3.E
    public final long a() {
        return this.file.length();
    }

    @Override // okhttp3.E
    public final w b() {
        return this.contentType;
    }

    @Override // okhttp3.E
    public final void c(okio.h sink) throws IOException {
        File file = this.file;
        // An empty file makes the first read return -1, so the loop never runs, nothing divides by
        // a zero length and progress stays 0.
        float contentLength = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream inputStream = new FileInputStream(file);
        try {
            int read = inputStream.read(buffer);
            long totalLength = 0;
            int progressValue = 0;
            while (read != -1) {
                totalLength += read;
                sink.r0(0, read, buffer);
                read = inputStream.read(buffer);
                // Progress is taken after each 2048-byte chunk is written. For a 10000-byte file,
                // the first chunk gives 2048 / 10000 = 0.2048, which is 20.48 before conversion.
                float progress = totalLength / contentLength;
                int prsIntProgressValue = androidx.camera.camera2.internal.compat.quirk.g.t(progress * 100);
                // Publish only steps of more than one percent, and always the final value
                if (prsIntProgressValue - progressValue > 1 || prsIntProgressValue >= 100) {
                    progressValue = prsIntProgressValue;
                    this.progress.setValue(progressValue);
                }
            }
            v vVar = v.a;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                androidx.core.content.d.f(inputStream, e);
            }
        }
        androidx.core.content.d.f(inputStream, null);
    }
}
