package com.miroro.sparkdriver.util;

import android.graphics.ImageDecoder;

/**
 * Asks the decoder for a software-allocated, mutable bitmap, as BitmapUtils.generateBitmap does.
 */
public final class BitmapHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        imageDecoder.setMutableRequired(true);
    }
}
