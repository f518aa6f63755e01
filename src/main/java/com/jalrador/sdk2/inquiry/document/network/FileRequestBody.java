/*
 * Streams a file as an OkHttp request body and publishes upload progress as a whole percentage in
 * the progress state flow, which starts at 0. OkHttp calls contentLength and contentType for the
 * headers, then writeTo to copy the bytes in 2048-byte chunks, and collectors of progress see the
 * percentages as the bytes are written.
 */
package com.jalrador.sdk2.inquiry.document.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
    public final File file;
    public final MediaType contentType;
    public final MutableStateFlow<Integer> progress;

    public FileRequestBody(File file, MediaType contentType) {
        this.file = file;
        this.contentType = contentType;
        this.progress = StateFlowKt.MutableStateFlow(0);
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        File file = this.file;
        float contentLength = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream inputStream = new FileInputStream(file);
        try {
            int read = inputStream.read(buffer);
            long totalLength = 0;
            int progressValue = 0;
            while (read != -1) {
                totalLength += read;
                sink.write(buffer, 0, read);
                read = inputStream.read(buffer);
                // Progress counts only bytes already written. For a 10,000-byte file the chunks
                // give 20, 41, 61, 82 and 100 percent, and each is more than one above the last,
                // so all five are published.
                float progress = totalLength / contentLength;
                int prsIntProgressValue = Math.round(progress * 100);
                // Publish only steps of more than one percent, and always the final value
                if (prsIntProgressValue - progressValue > 1 || prsIntProgressValue >= 100) {
                    progressValue = prsIntProgressValue;
                    this.progress.setValue(progressValue);
                }
            }
        } catch (Throwable e) {
            // closeFinally closes the stream on both paths. On failure, an error from closing is
            // added as suppressed to the original exception, which is then rethrown.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(inputStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(inputStream, null);
    }
}
