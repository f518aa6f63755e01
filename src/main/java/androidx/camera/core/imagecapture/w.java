/*
 * Turns an image and its capture request into a processing packet holding the image, its EXIF
 * data, format, size, crop, rotation, transform matrix and capture result. For format 256, the
 * JPEG case per the check messages, EXIF is parsed from the first plane's bytes. Unless a device
 * quirk is found, a JPEG gets a size, crop rectangle and matrix adjusted by the difference between
 * the request's c and the EXIF value. Other images, and JPEGs under the quirk, take the request's
 * crop, c value and matrix as given.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.U;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class w {
    public final Object a(Object obj) throws ImageCaptureException {
        y.b input = (y.b) obj;
        U image = input.a();
        z request = input.b();
        androidx.camera.core.impl.utils.g exif = null;
        if (image.getFormat() == 256) {
            try {
                ThreadLocal threadLocal = androidx.camera.core.impl.utils.g.b;
                ByteBuffer buffer = image.S()[0].d();
                ((Buffer) buffer).rewind();
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                exif = new androidx.camera.core.impl.utils.g(new ExifInterface(new ByteArrayInputStream(bytes)));
                ((Buffer) image.S()[0].d()).rewind();
            } catch (IOException e) {
                throw new ImageCaptureException("Failed to extract EXIF data.", e);
            }
        }
        if (((androidx.camera.core.internal.compat.quirk.c) androidx.camera.core.internal.compat.quirk.b.a.b(androidx.camera.core.internal.compat.quirk.c.class)) != null) {
            // With the quirk present, the JPEG branch is skipped and control falls through to the
            // unadjusted path below.
            androidx.camera.core.impl.d option = androidx.camera.core.impl.D.i;
        } else if (image.getFormat() == 256) {
            androidx.core.util.f.i(exif, "JPEG image must have exif.");
            Size size = new Size(image.getWidth(), image.getHeight());
            // Difference between the request's c and the EXIF value. It is normalized into 0..359
            // below, so -90 becomes ((-90 % 360) + 360) % 360 = 270.
            int rotationDegrees = request.c - exif.b();
            Size rotatedSize;
            // When p.c accepts the normalized angle, width and height swap, so a 4000x3000 image
            // becomes 3000x4000.
            if (androidx.camera.core.impl.utils.p.c(((rotationDegrees % 360) + 360) % 360)) {
                rotatedSize = new Size(size.getHeight(), size.getWidth());
            } else {
                rotatedSize = size;
            }
            Matrix rotationMatrix = androidx.camera.core.impl.utils.p.a(rotationDegrees, false, new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()));
            RectF rectF = new RectF(request.b);
            // The request crop is moved into the rotated frame. sort reorders edges that the
            // mapping may have flipped, and round snaps the result to whole pixels.
            rotationMatrix.mapRect(rectF);
            rectF.sort();
            Rect rect = new Rect();
            rectF.round(rect);
            int exifRotation = exif.b();
            Matrix matrix = request.e;
            Matrix matrix2 = new Matrix(matrix);
            // The request's matrix is copied before postConcat so the request's own matrix is left
            // unchanged; the rotation is applied after it.
            matrix2.postConcat(rotationMatrix);
            androidx.camera.core.impl.s captureResult = ((androidx.camera.core.internal.b) image.j0()).a;
            image.getFormat();
            return new androidx.camera.core.processing.c<>(image, exif, image.getFormat(), rotatedSize, rect, exifRotation, matrix2, captureResult);
        }
        Rect cropRect = request.b;
        androidx.camera.core.impl.s captureResult = ((androidx.camera.core.internal.b) image.j0()).a;
        Size size2 = new Size(image.getWidth(), image.getHeight());
        if (image.getFormat() == 256) {
            androidx.core.util.f.i(exif, "JPEG image must have Exif.");
        }
        // Here the request's crop, c value and matrix pass through unchanged and the size is the
        // image's own. EXIF stays null for non-JPEG formats.
        return new androidx.camera.core.processing.c<>(image, exif, image.getFormat(), size2, cropRect, request.c, request.e, captureResult);
    }
}
