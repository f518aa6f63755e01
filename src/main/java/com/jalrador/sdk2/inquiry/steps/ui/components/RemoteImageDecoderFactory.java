/*
 * Decoder factory that rewrites fetched bytes before decoding. It reads the bytes as text, passes
 * that text with the component's style to SvgStyler.applyStyles and re-encodes the result with the
 * same charset. It then returns a coil.decode.t built from a buffer holding the result, the
 * request options and the image view's context.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.content.Context;
import android.widget.ImageView;

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

public final class RemoteImageDecoderFactory implements coil.decode.g.a_2 {

    public final UiComponentConfig.RemoteImageComponentStyle style;
    public final ImageView imageView;

    public RemoteImageDecoderFactory(UiComponentConfig.RemoteImageComponentStyle style, ImageView imageView) {
        this.style = style;
        this.imageView = imageView;
    }

    @Override
    public coil.decode.g a(coil.fetch.l fetchResult, coil.request.j options) {
        try {
            byte[] rawBytes = fetchResult.a.b().Y();
            String rawSvg = new String(rawBytes, kotlin.text.a_2.b);
            String modifiedSvg = SvgStyler.applyStyles(rawSvg, style);
            byte[] modifiedBytes = modifiedSvg.getBytes(kotlin.text.a_2.b);

            okio.g buffer = new okio.g();
            buffer.O(modifiedBytes, 0, modifiedBytes.length);

            Context context = imageView.getContext();
            coil.decode.o decodeOptions = new coil.decode.o(context, 0);
            coil.decode.r src = new coil.decode.r(buffer, decodeOptions, null);
            return new coil.decode.t(src, options, true);
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller of a unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
