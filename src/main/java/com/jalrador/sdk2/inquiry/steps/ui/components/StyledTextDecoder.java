/*
 * Reads the fetched image bytes as text, rewrites that text through ImageStyleTransformer with the
 * render state's styles, and wraps the rewritten bytes in a new source built with the view's
 * context for the request. The fetch source is closed after reading, even when reading fails. Any
 * failure leaves the method as the same throwable.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

public final class StyledTextDecoder implements coil.decode.g.a_2 {
    public final WorkflowRenderState styleSource;

    public final com.jalrador.sdk2.inquiry.shared.databinding.RemoteImageBinding viewBinding;

    public StyledTextDecoder(WorkflowRenderState styleSource, com.jalrador.sdk2.inquiry.shared.databinding.RemoteImageBinding viewBinding) {
        this.styleSource = styleSource;
        this.viewBinding = viewBinding;
    }

    @Override
    public final coil.decode.g a(coil.fetch.l fetchResult, coil.request.j request) {
        try {
            byte[] bytes;
            try {
                bytes = fetchResult.a.b().Y();
            } finally {
                // Closing in finally releases the fetch source even when reading throws.
                fetchResult.a.close();
            }
            // Decoding to text and encoding back to bytes use the same charset constant.
            String decodedString = new String(bytes, kotlin.text.a_2.b);
            String transformedString = ImageStyleTransformer.applyStyles(decodedString, styleSource.config.getStyles());
            byte[] transformedBytes = transformedString.getBytes(kotlin.text.a_2.b);

            okio.g converted = new okio.g();
            // The rewritten bytes are written from offset 0 over their full length.
            converted.O(transformedBytes, 0, transformedBytes.length);

            coil.decode.o options = new coil.decode.o(viewBinding.contentView.getContext(), 0);
            coil.decode.r source = new coil.decode.r(converted, options, null);
            return new coil.decode.t(source, request, true);
        } catch (Throwable thrown) {
            // rethrow throws the original throwable itself, so the outer throw is never reached;
            // it is there only to end the block.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the decoding calls through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
