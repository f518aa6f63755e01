/*
 * Immutable holder for a window together with whether its status bars and navigation bars should
 * be drawn light.
 */
package com.jalrador.sdk2.inquiry.shared.systemUiController;

import android.view.Window;

public final class SystemUiParams {
    public final Window window;
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;

    public SystemUiParams(
            Window window,
            boolean lightStatusBars,
            boolean lightNavigationBars) {
        this.window = window;
        this.lightStatusBars = lightStatusBars;
        this.lightNavigationBars = lightNavigationBars;
    }
}
