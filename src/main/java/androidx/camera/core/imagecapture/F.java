/*
 * Holds the pending capture request a, null when idle, and holder b.
 */
package androidx.camera.core.imagecapture;

public final class F {
    public z a;
    public f b;
}
