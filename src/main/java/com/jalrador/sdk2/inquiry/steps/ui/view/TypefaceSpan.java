/*
 * Applies one fixed typeface to text, in the same way when the text is measured and when it is
 * drawn. Both paths call applyTypeFace, so the measured widths match the rendered glyphs.
 */
package com.jalrador.sdk2.inquiry.steps.ui.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that applies a fixed typeface with subpixel text positioning.
 */
public final class TypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeFace(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeFace(paint);
    }

    private void applyTypeFace(Paint paint) {
        paint.setTypeface(typeface);

        // OR-ing the flag adds subpixel positioning and keeps every flag already set on the paint.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
