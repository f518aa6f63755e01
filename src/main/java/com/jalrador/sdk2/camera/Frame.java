/*
 * Interface for a camera frame that can be read as a Bitmap or a media Image, or converted to an
 * ML Kit InputImage.
 */
package com.jalrador.sdk2.camera;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

public interface Frame {
    Bitmap getBitmap();

    Image getImage();

    InputImage toInputImage();
}
