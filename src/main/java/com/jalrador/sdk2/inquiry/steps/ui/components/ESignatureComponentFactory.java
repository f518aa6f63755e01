/*
 * Contract that supplies a BitmapFormatter and creates an ESignatureComponent from an initial
 * Bitmap.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.graphics.Bitmap;

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.BitmapFormatter;

public interface ESignatureComponentFactory<T extends UiComponent> {
    BitmapFormatter getFormatter();

    ESignatureComponent createComponent(final Bitmap initialValue);
}
