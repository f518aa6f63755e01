package com.miroro.sparkdriver.util;

import android.graphics.ImageDecoder;

/**
 * Hands the header-decoded callback to BitmapUtils.configureDecoder.
 */
public final class BitmapHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        BitmapUtils.configureDecoder(imageDecoder, imageInfo, source);
    }
}
