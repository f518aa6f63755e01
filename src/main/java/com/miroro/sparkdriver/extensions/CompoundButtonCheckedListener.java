package com.miroro.sparkdriver.extensions;

import android.widget.CompoundButton;

/**
 * Ignores every check change. The button itself still toggles.
 */
public final class CompoundButtonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
