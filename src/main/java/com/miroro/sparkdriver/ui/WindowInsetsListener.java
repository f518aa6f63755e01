/*
 * Gives a view BaseActivity's full-screen inset handling by passing every inset callback to
 * applyFullScreenInsets and returning its result.
 */
package com.miroro.sparkdriver.ui;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return BaseActivity.applyFullScreenInsets(view, windowInsets);
    }
}
