/*
 * Defers one of two tasks until call() runs: matching a delivery PIN against a list, or saving a
 * bitmap through FileUtils; kind picks the task, and target and value are cast to the types it
 * needs.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import android.graphics.Bitmap;

import com.miroro.sparkdriver.util.FileUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

// Shared Callable; kind selects which deferred body runs.
public final class DeliveryCallable implements Callable {

    public final int kind;
    public final Object target;
    public final Object value;

    public DeliveryCallable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                {
                    List list = (List) target;
                    return ProofOfDeliveryInteractor.matchDeliveryPin((String) value, list);
                }
            // Any kind other than 0 comes here; a non-FileUtils target or non-Bitmap value throws
            // ClassCastException.
            default:
                return FileUtils.saveBitmap((FileUtils) target, (Bitmap) value);
        }
    }
}
