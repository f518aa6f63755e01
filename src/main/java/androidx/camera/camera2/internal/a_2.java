/*
 * Holds two static helpers: d does nothing, and e adjusts the system bar appearance through a
 * window insets controller.
 */
package androidx.camera.camera2.internal;

import android.view.WindowInsetsController;

public final class a_2 {
    public static void d() {
    }

    /** Clears the light status bar appearance. */
    public static void e(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
