/*
 * Sets the link URI on a ContentInfo builder; ContentInfo exists only from Android API 31.
 */
package androidx.camera.camera2.internal;

import android.net.Uri;
import android.view.ContentInfo;

public final class Y0 {
    public static void c(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
