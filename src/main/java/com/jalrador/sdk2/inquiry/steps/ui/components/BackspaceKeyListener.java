/*
 * Handles key presses on a text field: a delete press on an empty field runs the supplied action
 * and consumes the event, and every other key goes on to the field's normal handling.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText editText;

    public final Function0 onEmptyAction;

    public BackspaceKeyListener(EditText editText, EmptyFieldBackspaceAction onEmptyAction) {
        this.editText = editText;
        this.onEmptyAction = onEmptyAction;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN runs the action once per press, because the key-up of the same
        // press fails this test. Returning false lets a delete on non-empty text edit the field as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && editText.getText().length() == 0) {
            this.onEmptyAction.invoke();
            return true;
        } else {
            return false;
        }
    }
}
