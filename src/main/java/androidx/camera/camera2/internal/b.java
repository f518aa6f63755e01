package androidx.camera.camera2.internal;

import android.view.WindowInsetsController;

public final class b {
    /** Turns on the light navigation bar appearance. */
    public static void d(WindowInsetsController windowInsetsController) {
        // Mask 16 limits the change to that one flag; other appearance flags stay as they are.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
