/*
 * Saves a bitmap as a JPEG in the app's cache directory, under a name built from the current time
 * in milliseconds, and returns that file.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class ImageFileWriter {
    public static final File saveBitmapToCache(Context context, Bitmap bitmap) throws FileNotFoundException {
        File file = new File(context.getCacheDir(), "persona_government_id_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fileOutputStream = new FileOutputStream(file);

        try {
            // Quality 80 is on the 0 to 100 scale. The stream is closed afterwards whether
            // compression succeeds or throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
        return file;
    }
}
