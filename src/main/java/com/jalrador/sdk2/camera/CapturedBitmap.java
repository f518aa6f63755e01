/*
 * Tags a captured bitmap with the kind of capture it came from: full image, preview or thumbnail.
 * The base class holds the bitmap. The three final subclasses add only their type, so callers tell
 * them apart by class.
 */
package com.jalrador.sdk2.camera;

import android.graphics.Bitmap;

public abstract class CapturedBitmap {
    public final Bitmap bitmap;

    public static final class Full extends CapturedBitmap {
        public Full(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public static final class Preview extends CapturedBitmap {
        public Preview(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public static final class Thumbnail extends CapturedBitmap {
        public Thumbnail(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public CapturedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
