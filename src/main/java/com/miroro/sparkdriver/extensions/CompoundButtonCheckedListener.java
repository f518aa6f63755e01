package com.miroro.sparkdriver.extensions;

import android.widget.CompoundButton;

/**
 * Forwards every check change, with the button and its new state, to ignoreCheckChange$lambda$0.
 */
public final class CompoundButtonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButtonsKt.ignoreCheckChange$lambda$0(buttonView, isChecked);
    }
}
