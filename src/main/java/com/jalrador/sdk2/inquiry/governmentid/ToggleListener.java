/*
 * Forwards each checked-state change of a compound button to the camera screen runner's
 * checkedChangeHandler, passing only the new checked value.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CameraScreenRunner runner;

    public ToggleListener(CameraScreenRunner cameraScreenRunner) {
        this.runner = cameraScreenRunner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.runner.checkedChangeHandler.onCheckedChanged(isChecked);
    }
}
