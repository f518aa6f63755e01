package com.jalrador.sdk2.inquiry.shared.ui;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Caches loaded typefaces so they aren't re-created every time they are needed.
 */
public final class TypefaceCache {
    /**
     * A plain HashMap has no synchronization, so every read and write must stay on one thread.
     */
    public static final HashMap<String, Typeface> typefaces = new HashMap<>();
}
