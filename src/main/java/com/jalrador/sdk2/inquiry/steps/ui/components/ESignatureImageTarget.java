/*
 * Drives the signature preview's views from three callbacks. c hides the loading, success and
 * preview views, and d shows the loading view. b stores a bitmap result in the component
 * controller's bitmapFlow, then swaps the loading view for the preview and success views.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalrador.sdk2.inquiry.steps.ui.databinding.ESignatureBinding;

/**
 * Image-load callbacks for the signature preview. Each callback writes to its own binding field;
 * the success callback also hides the loading view of loadingBinding.
 */
public final class ESignatureImageTarget implements coil.target.a_2 {

    /**
     * Nothing here requires the three bindings to differ, so passing one binding for all three
     * makes every callback act on a single set of views.
     */
    public final ESignatureBinding placeholderBinding;
    public final ESignatureBinding loadingBinding;
    public final ESignatureComponent component;
    public final ESignatureBinding successBinding;

    public ESignatureImageTarget(ESignatureBinding placeholderBinding, ESignatureBinding loadingBinding, ESignatureComponent component, ESignatureBinding successBinding) {
        this.placeholderBinding = placeholderBinding;
        this.loadingBinding = loadingBinding;
        this.component = component;
        this.successBinding = successBinding;
    }

    @Override
    public void c(Drawable errorDrawable) {
        this.placeholderBinding.loadingView.setVisibility(View.GONE);
        this.placeholderBinding.successView.setVisibility(View.GONE);
        this.placeholderBinding.previewView.setVisibility(View.GONE);
    }

    @Override
    public void d(Drawable placeholder) {
        this.loadingBinding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(Drawable result) {
        // Only a BitmapDrawable with a non-null bitmap is handled. Any other drawable leaves every
        // view as it was, so a loading view shown by d stays visible.
        BitmapDrawable bitmapDrawable = result instanceof BitmapDrawable ? (BitmapDrawable) result : null;
        if (bitmapDrawable != null) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                this.component.controller.bitmapFlow.setValue(bitmap);

                this.loadingBinding.loadingView.setVisibility(View.GONE);
                ESignatureBinding successBinding = this.successBinding;
                successBinding.previewView.setVisibility(View.VISIBLE);
                successBinding.successView.setVisibility(View.VISIBLE);
            }
        }
    }
}
